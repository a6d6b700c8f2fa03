/*
 * One selectable date with its draws; data class equality compares the touchTracking lambda by
 * reference.
 */
package ui.bet

data class DrawResultPreviewDateSelectorUIModel(
    val title: String,
    val id: String,
    val draws: List<DrawResultPreviewDrawSelectorUIModel>,
    val touchTracking: () -> Unit,
)
