/*
 * Declares loading, data, empty and error states, with untyped data.
 */
package app.history

import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface HistoryStatusView {

    fun showData(data: Any)

    fun showError(errorModel: ErrorModel)

    fun showLoading()

    fun showEmpty()

}
