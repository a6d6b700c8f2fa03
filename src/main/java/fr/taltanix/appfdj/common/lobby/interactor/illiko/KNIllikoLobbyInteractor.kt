/*
 * Adapts the shared lobby interactor to a lobby given at construction and puts a game search entry
 * at the front of its models. The enum name of the lobby id serves as the delegate ID and is part
 * of the log tag, and getModels prepends an ILLIKO search model to what the base class builds from
 * the Drupal items.
 */
package fr.taltanix.appfdj.common.lobby.interactor.illiko

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNAbstractLobbyInteractor
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyInteractorProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbySearchModel

import java.util.ArrayList

class KNIllikoLobbyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    lobbyID: KNLobbyIdEnum,
) : KNAbstractLobbyInteractor(
    diProxyWrapper = diProxyWrapper,
    lobbyId = lobbyID,
),
    KNLobbyInteractorProtocol {

    /**
     * Declared before delegateID and tag so that it is already set when their initializers read
     * it.
     */
    private val lobbyIdStr: String = lobbyId.name

    init {
        AtomicReferenceActual.ensureNeverFrozen(this)
    }
    override val delegateID: String = lobbyIdStr
    override val tag: String = "KNIllikoLobbyInteractor - $lobbyIdStr"

    override fun getModels(lobby: List<KNDrupalItemProxy>): List<KNLobbyItemModelProtocol> {
        // With three base models the result holds four, search first; an empty lobby still yields
        // the search entry on its own.
        return ArrayList<KNLobbyItemModelProtocol>().apply {
            this.add(KNLobbySearchModel(searchType = KNLobbyGameSearchTypeEnum.ILLIKO))
            this.addAll(super.getModels(lobby))
        }
    }
}
