package app.dialog

import app.banner.TextUIModel

/**
 * A two-button dialog as a screen state shows it: a title, a message, the confirming button's
 * label, then the dismissing button's label.
 */
data class Dialog2(
    val title: TextUIModel,
    val message: TextUIModel,
    val confirmLabel: TextUIModel,
    val dismissLabel: TextUIModel,
)
