/*
 * Interactor that answers the KNInit action by looking up lobby menu models and handing them to
 * its delegate on the main coroutine scope. Menu models come only for the ILLIKO lobby type, and
 * every other type sends null to the delegate.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.data.common.KNLobbyTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelFactoryProtocol

import kotlinx.coroutines.launch

import org.kodein.di.instance

class KNLobbyMenuInteractor(diProxyWrapper: KNDIProxyWrapper, private val lobbyTypeEnum: KNLobbyTypeEnum) : KNAbstractUIInteractor<KNLobbyMenuAction, KNLobbyMenuInteractorDelegateProtocol>(diProxyWrapper), KNLobbyMenuInteractorProtocol {

    init {
        AtomicReferenceActual.ensureNeverFrozen(this)
    }

    /**
     * Resolved lazily through Kodein, with lobbyTypeEnum as the binding tag.
     */
    private val lobbyMenuModelFactory: KNLobbyMenuModelFactoryProtocol by instance(tag = lobbyTypeEnum)

    override val tag: String = KNLobbyMenuInteractor::class.simpleName!!

    /**
     * For ILLIKO this is the first read of lobbyMenuModelFactory, which triggers the Kodein
     * lookup; other lobby types never resolve it.
     */
    private fun init() {
        val lobbyMenuModels = when (lobbyTypeEnum) {
            KNLobbyTypeEnum.ILLIKO -> lobbyMenuModelFactory.lobbyMenu
            else -> null
        }
        mainCoroutineScope.launch {
            // If no delegate is set or get() returns null, the models are dropped without notice.
            delegate?.get()?.init(lobbyMenuModels)
        }
    }

    override fun manageAction(action: KNLobbyMenuAction) {
        when (action) {
            is KNLobbyMenuAction.KNInit -> { init() }
        }
    }
}
