/*
 * Pairs a label's text with a callback that tracks touches on it.
 */
package ui.bet

data class LabelUIModel(
    val label: String,
    val touchTracking: () -> Unit,
)
