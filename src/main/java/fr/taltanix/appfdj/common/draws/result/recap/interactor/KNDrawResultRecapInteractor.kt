package fr.taltanix.appfdj.common.draws.result.recap.interactor

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapModel
import kotlinx.coroutines.launch

/**
 * DrawRecapInteractor qui est une implementation de [KNDrawResultRecapInteractorProtocol] hérité de [KNAbstractUIInteractor].
 * Il gère les actions liées à la recap de tirage.
 *
 * @param diProxyWrapper Container de dependance.
 * @param gameType Le type de jeu.
 * @param draw Le tirage.
 */
public class KNDrawResultRecapInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    private val gameType: KNGameTypeEnum,
    private val draw: KNDrawResultProxy
) : KNAbstractUIInteractor<KNDrawResultRecapAction, KNDrawResultRecapInteractorDelegateProtocol>(diProxyWrapper),
    KNDrawResultRecapInteractorProtocol {

    override val tag: String = "KNDrawRecapInteractor"

    /**
     * Builds a fresh model on each init, passing the interactor's DI container. If no delegate is
     * attached, nothing happens.
     */
    private fun init(action: KNDrawResultRecapAction.KNInit) {
        delegate?.get()?.init(
            action = action,
            model = KNDrawResultRecapModel(
                di = di,
                gameType = gameType,
                draw = draw
            )
        )
    }

    /**
     * Both actions are handled on the main coroutine scope, so delegate callbacks run there. The
     * detail route passes the draw id along unchanged.
     */
    override fun manageAction(action: KNDrawResultRecapAction) {
        when (action) {
            is KNDrawResultRecapAction.KNInit -> mainCoroutineScope.launch {
                init(action)
            }
            is KNDrawResultRecapAction.KNRouting.KNOpenDrawDetail -> mainCoroutineScope.launch {
                delegate?.get()?.goToDrawResultDetail(action.id)
            }
        }
    }
}
