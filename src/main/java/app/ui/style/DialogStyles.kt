package app.ui.style

import app.R

/**
 * Style ids of the dialogs under the names the callers use.
 */
object DialogStyles {
    /** Bottom-sheet theme of the titled dialogs. */
    val titledDialog: Int = R.style.TitledDialogTheme
}
