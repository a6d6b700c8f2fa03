package dalderel.contract

import android.os.Parcelable
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * What the game sheet screen reports back: its lifecycle, error retries, and the play and replay
 * buttons.
 */
interface DaldeRelCallbacks : BaseLifecycleViewModel.LifecycleCallbacks {

    fun onRetryError(model: ErrorModel)

    fun onReplayClicked(route: Parcelable)

    fun onPlayClicked(data: Parcelable)
}
