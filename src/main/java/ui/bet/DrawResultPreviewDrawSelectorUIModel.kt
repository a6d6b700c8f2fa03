/*
 * One selectable draw that wraps a GameUIModel and has its own touch-tracking callback.
 */
package ui.bet

data class DrawResultPreviewDrawSelectorUIModel(
    val title: String,
    val draw: GameUIModel,
    val touchTracking: () -> Unit,
)
