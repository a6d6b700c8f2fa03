package dalderel.actions

import android.os.Parcelable
import analytics2.TrackerCollection
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import dalderel.contract.DaldeRelCallbacks
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelInteractorProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Turns the game sheet screen's callbacks into interactor actions. The interactor traces the
 * screen view and the play action itself once the sheet is loaded, so trackers, pageId and
 * categoryId are only carried for the view model's signature.
 */
class DaldeRelActions(
    private val interactor: KNDaldeRelInteractorProtocol,
    private val presenter: BaseLifecycleViewModel.ViewUpdateListener,
    trackers: TrackerCollection,
    private val gameCode: String,
    private val offerCode: String,
    pageId: String?,
    categoryId: String?
) : DaldeRelCallbacks {

    /**
     * Whether this instance already asked for the sheet. A view model rebuilt after process death
     * gets onRecreate with a fresh interactor, which must still load the sheet once.
     */
    private var loadRequested = false

    private fun load() {
        loadRequested = true
        interactor.manageAction(KNDaldeRelAction.KNInit(gameCode, offerCode))
    }

    override fun onFirstCreate() {
        // Loading is shown before KNInit is sent, so the interactor's result arrives after it.
        presenter.onUpdate()
        load()
    }

    /**
     * The last state comes back from the saved state; the sheet is only reloaded when this
     * instance never asked for it.
     */
    override fun onRecreate() {
        if (!loadRequested) load()
    }

    override fun onResume() {
        interactor.manageAction(KNDaldeRelAction.KNScreenView)
    }

    override fun onPause() = Unit

    /**
     * An error without retry data is dropped. The retry data must be a KNDaldeRelAction, or the
     * cast throws; a blocking error shows the loading state first.
     */
    override fun onRetryError(model: ErrorModel) {
        model.retryData?.let { retryData ->
            if (model is ErrorModel.High) presenter.onUpdate()
            interactor.manageAction(retryData as KNDaldeRelAction)
        }
    }

    /** The route must be a KNDaldeRelAction, or the cast throws. */
    override fun onReplayClicked(route: Parcelable) {
        interactor.manageAction(route as KNDaldeRelAction)
    }

    /** The play data must be a KNDaldeRelAction, or the cast throws. */
    override fun onPlayClicked(data: Parcelable) {
        interactor.manageAction(data as KNDaldeRelAction)
    }
}
