/*
 * Declares showing Parcelable data or an error and hiding loading.
 */
package app.history

import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface ParcelableDataView {

    fun showData(data: Parcelable)

    fun showError(errorModel: ErrorModel)

    fun hideLoading()

}
