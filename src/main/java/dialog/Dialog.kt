package dialog

import app.banner.TextUIModel
import app.design.R
import app.dialog.Dialog2

/**
 * The grid deletion dialog as a screen state carries it: the dialog while it is shown, null once
 * it is hidden.
 */
typealias Dialog = Dialog2?

/**
 * The grid deletion confirmation when [isVisible], with the same texts as the recap's; null
 * otherwise.
 */
fun Dialog(isVisible: Boolean): Dialog =
    if (isVisible) {
        Dialog2(
            TextUIModel.Res(R.string.dialog_delete_grid_title),
            TextUIModel.Res(R.string.dialog_delete_grid_message),
            TextUIModel.Res(R.string.dialog_delete_grid_validate),
            TextUIModel.Res(R.string.dialog_delete_grid_cancel),
        )
    } else {
        null
    }
