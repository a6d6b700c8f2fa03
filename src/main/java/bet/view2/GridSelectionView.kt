package bet.view2

import app.ui.contract.ViewAttachable

interface GridSelectionView : ViewAttachable<BetPlayView> {

    fun start()

    /**
     * The grid id is Any; no type is enforced.
     */
    fun onGridItemClick(gridId: Any)

    fun validate()
}
