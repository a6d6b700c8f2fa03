/*
 * Bridges lobby menu callbacks to a presenter and an interactor. Selection goes straight to the
 * presenter. On init the presenter displays first, then the interactor receives KNInit.
 * Screen-view and destroy callbacks are no-ops.
 */
package lobby

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyMenuAction
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyMenuInteractorProtocol
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import presentation.LobbyMenuContract
import app.lobby.LobbyMenuPresenter

class LobbyMenuPresenterAdapter(
    private val interactor: KNLobbyMenuInteractorProtocol,
    private val presenter: LobbyMenuPresenter
) : BaseLifecycleViewModel.LifecycleCallbacks, LobbyMenuContract {

    override fun selectLobby(position: Int, lobby: Lobby) = presenter.selectLobby(position, lobby)
    override fun init() {
        presenter.onDisplay()
        interactor.manageAction(KNLobbyMenuAction.KNInit)
    }

    override fun onScreenView() = Unit
    override fun onDestroy() = Unit
}
