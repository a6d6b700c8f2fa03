/*
 * Connects lifecycle and view callbacks to a game search interactor: every event becomes a search
 * action passed to manageAction. On first creation it asks the listener for an update, then sends
 * an init action with the search type given to the constructor. Each resume sends a screen-view
 * action. Data shown by the view is forwarded as a routing action, and text input becomes a search
 * action.
 */
package gamesearch

import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchAction
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchInteractorProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import presentation.ErrorDisplay

class GameSearchPresenter(interactor: KNLobbyGameSearchInteractorProtocol,
                          presenter: BaseLifecycleViewModel.ViewUpdateListener,
                          private val type: KNLobbyGameSearchTypeEnum) : 
        BaseLifecycleViewModel.LifecycleCallbacks, ErrorDisplay {

    // #region Properties

    private val listener = presenter
    private val interactor = interactor

    // #endregion

    // #region Controller Lifecycle

    override fun onResume() {
        interactor.manageAction(KNLobbyGameSearchAction.KNScreenView)
    }

    // #endregion

    // #region View Lifecycle

    override fun onRecreate() {
    }

    override fun onFirstCreate() {
        listener.onUpdate()

        interactor.manageAction(KNLobbyGameSearchAction.KNInit(type))
    }

    override fun onPause() {
    }

    // #endregion

    // #region Interaction Controls

    override fun showData(data: Any?) {
        val navigation = data as KNLobbyGameSearchAction.KNRouting
        interactor.manageAction(navigation)
    }

    override fun showError(model: ErrorModel) {
        // Errors without retry data are dropped. Otherwise the retry data is replayed as an
        // action, and only High errors trigger a view update first.
        val retryData = model.retryData ?: return

        if (model is ErrorModel.High) {
            listener.onUpdate()
        }

        interactor.manageAction(retryData as KNLobbyGameSearchAction)
    }

    override fun showMessage(input: String) {
        interactor.manageAction(KNLobbyGameSearchAction.KNSearch(input))
    }

    // #endregion
}
