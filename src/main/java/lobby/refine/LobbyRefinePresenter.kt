/*
 * Forwards refine-screen lifecycle events and view actions to the lobby refine interactor as
 * KNLobbyRefineAction values. init first notifies the update listener, then sends an init action
 * carrying the lobby id and carousel type. Screen views send a fixed action, and onStop does
 * nothing.
 */
package lobby.refine

import actions.ActionHandler
import android.os.Parcelable
import contract.RefineContract
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineInteractorProtocol

class LobbyRefinePresenter(private val interactor: KNLobbyRefineInteractorProtocol,
                           private val presenter: RefineContract.ViewUpdateListener,
                           private val carouselType: KNDrupalWidgetCarouselTypeEnum,
                           private val lobbyId: KNLobbyIdEnum)
    : RefineContract.LifecycleCallbacks, ActionHandler {
    override fun init() {
        presenter.onUpdate()
        interactor.manageAction(KNLobbyRefineAction.KNInit(lobbyId, carouselType))
    }

    override fun trackScreenView() {
          interactor.manageAction(KNLobbyRefineAction.KNScreenView)
    }

    override fun handleAction(action: Parcelable) {
        // Any Parcelable that is not a KNLobbyRefineAction throws ClassCastException here.
        interactor.manageAction(action as KNLobbyRefineAction)
    }

    override fun onStop() {

    }
}
