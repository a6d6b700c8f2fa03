package bet.view2

import app.ui.contract.ViewAttachable

interface GridSelectionView : ViewAttachable<BetPlayView> {

    fun showGridsEmpty()

    /**
     * The grid id is Any? and may be null; no type is enforced.
     */
    fun selectGrid(gridId: Any?)

    fun onClose()
}
