/*
 * Turns lobby screen callbacks into KNLobbyAction values for the interactor. Before the initial
 * load and before a blocking-error retry, it calls the presenter's onUpdate. Retry reuses the full
 * init path rather than repeating a single action.
 */
package lobby

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyInteractorProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import presentation.LobbyContract

class LobbyInteractorAdapter(
    private val interactor: KNLobbyInteractorProtocol,
    private val presenter: BaseLifecycleViewModel.ViewUpdateListener
) : BaseLifecycleViewModel.LifecycleCallbacks, LobbyContract {


    // Replays the action carried by the error; a blocking error shows the loading state first.
    override fun handleError(model: ErrorModel) {
        // Errors without retry data do nothing at all, including no presenter update.
        model.retryData?.let { retryData ->
            if (model is ErrorModel.High) presenter.onUpdate()
            // Throws ClassCastException if the retry data is not a KNLobbyAction.
            interactor.manageAction(retryData as KNLobbyAction)
        }
    }

    override fun onRiskyGamesUpdate() {
        interactor.manageAction(KNLobbyAction.KNUpdateLobbyRiskyGames)
    }

    override fun refine(games: List<String>, type: KNDrupalWidgetCarouselTypeEnum) {
        interactor.manageAction(KNLobbyAction.KNRefine(games, type))
    }

    /**
     * The cast fails at runtime unless action is a KNRouting.
     */
    override fun onRouting(action: Any) = interactor.manageAction(action as KNLobbyAction.KNRouting)
    override fun retry() {
        // Repeats the presenter update and sends KNInitLobby again.
        init()
    }

    override fun init() {
        presenter.onUpdate()
        interactor.manageAction(KNLobbyAction.KNInitLobby)
    }


    override fun onScreenView() = interactor.manageAction(KNLobbyAction.KNScreenView)
    override fun onDestroy() = Unit
}
