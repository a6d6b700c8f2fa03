package bet.view2

import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface ParcelableView {
    fun onError(errorModel: ErrorModel)

    fun onClose()

    fun onIdSelected(data: Any?)

    /**
     * Both Parcelable methods accept null, so implementations must handle it.
     */
    fun showParcel(data: Parcelable?)
    fun onParcelable(data: Parcelable?)

    fun onDataChanged(data: Any?)
}
