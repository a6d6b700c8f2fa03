/*
 * Declares click and routing callbacks. The history and validation callbacks take a Parcelable
 * routing that may be null.
 */
package bet.view2

import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface ParcelableView {
    fun onError(errorModel: ErrorModel)

    fun onPlayClick()

    fun onHelpClick(id: Any)

    fun onJalvaRelValidation(routing: Parcelable?)
    fun onBetHistory(routing: Parcelable?)

    fun onMissionAction(action: Any)
}
