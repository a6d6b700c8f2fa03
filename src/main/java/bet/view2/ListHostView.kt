/*
 * Attaches a GridDetailView and receives grid selections, explanation requests and validation from
 * it.
 */
package bet.view2

import app.ui.contract.ViewAttachable

interface ListHostView : ViewAttachable<GridDetailView> {

    fun start()

    fun onGridItemSelected(data: Any)

    /**
     * Takes non-null Any, like onGridItemSelected.
     */
    fun requestExplanation(id: Any)
    fun validateGrids()

}
