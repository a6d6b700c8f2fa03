package bet.view2

import app.ui.contract.ViewAttachable

interface ListHostView : ViewAttachable<GridDetailView> {

    fun refresh()

    fun onItemSelected(data: Any?)

    /**
     * Takes non-null Any, unlike onItemSelected, which accepts null.
     */
    fun showItem(item: Any)
    fun showEmptyList()

}
