package history.callbacks

import app.lifecycle.viewmodel.BaseLifecycleViewModel
import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction
import fr.taltanix.appfdj.common.history.interactor.KNHistoryInteractorProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * What the history screen and its view model ask of the history interactor: lifecycle, refresh,
 * retry after an error, item and "more" clicks.
 */
class HistoryCallbacks(
    private val interactor: KNHistoryInteractorProtocol,
    private val presenter: BaseLifecycleViewModel.ViewUpdateListener,
) : BaseLifecycleViewModel.LifecycleCallbacks {

    /**
     * Loading is shown before KNInit is sent, so the interactor's results arrive after it.
     */
    override fun onFirstCreate() {
        presenter.onUpdate()
        interactor.manageAction(KNHistoryAction.KNInit)
    }

    /**
     * The state comes back from the saved state; the next refresh brings it up to date.
     */
    override fun onRecreate() = Unit

    override fun onResume() = interactor.manageAction(KNHistoryAction.KNScreenView)

    override fun onPause() = Unit

    /**
     * Brings the history in line with the current account, without forcing a new download.
     */
    fun refresh() = interactor.manageAction(KNHistoryAction.KNEdit(forceRefresh = false))

    /**
     * Pull to refresh downloads the history again.
     */
    fun onRefresh() = interactor.manageAction(KNHistoryAction.KNEdit(forceRefresh = true))

    /**
     * Replays the action carried by the error; a blocking error shows the loading state first.
     * An error without retry data is dropped, and retry data that is no KNHistoryAction makes the
     * cast throw.
     */
    fun onError(model: ErrorModel) {
        model.retryData?.let { retryData ->
            if (model is ErrorModel.High) presenter.onUpdate()
            interactor.manageAction(retryData as KNHistoryAction)
        }
    }

    /**
     * The item's data must be a KNHistoryAction (a bet's detail routing), or the cast throws.
     */
    fun onItemEvent(item: Any) = interactor.manageAction(item as KNHistoryAction)

    fun onMoreClicked() = interactor.manageAction(KNHistoryAction.KNRouting.KNBetAction.KNMoreTerminated)
}
