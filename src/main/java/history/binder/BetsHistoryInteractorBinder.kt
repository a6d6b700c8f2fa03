package history.binder

import android.os.Parcelable
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedAction
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedInteractorProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * What the terminated-bets screen asks of its interactor: lifecycle, retry after an error, next
 * page and item clicks.
 */
class BetsHistoryInteractorBinder(
    private val interactor: KNSolviVexTerminatedInteractorProtocol,
    private val presenter: BaseLifecycleViewModel.ViewUpdateListener,
) : BaseLifecycleViewModel.LifecycleCallbacks {

    /**
     * Loading is shown before KNInit is sent, so the interactor's results arrive after it.
     */
    override fun onFirstCreate() {
        presenter.onUpdate()
        interactor.manageAction(KNSolviVexTerminatedAction.KNInit)
    }

    /**
     * The list comes back from the saved state.
     */
    override fun onRecreate() = Unit

    override fun onResume() = interactor.manageAction(KNSolviVexTerminatedAction.KNScreenView)

    override fun onPause() = Unit

    /**
     * Replays the action carried by the error; a blocking error shows the loading state first.
     * An error without retry data is dropped, and retry data of another type makes the cast throw.
     */
    fun retry(model: ErrorModel) {
        model.retryData?.let { retryData ->
            if (model is ErrorModel.High) presenter.onUpdate()
            interactor.manageAction(retryData as KNSolviVexTerminatedAction)
        }
    }

    fun loadMore() = interactor.manageAction(KNSolviVexTerminatedAction.KNRouting.KNMoreTerminated)

    /**
     * The item's data must be a KNSolviVexTerminatedAction (a bet's detail routing), or the cast
     * throws.
     */
    fun onItemSelected(item: Parcelable) = interactor.manageAction(item as KNSolviVexTerminatedAction)
}
