/*
 * Either a single draw with its draw selectors, or a subscription that groups draw selectors under
 * dates.
 */
package ui.bet

sealed class DrawUIModel {
    data class SingleDrawUIModel(
        val id: String,
        val draw: List<DrawResultPreviewDrawSelectorUIModel>,
    ) : DrawUIModel()

    data class DrawSubscriptionUIModel(
        val dates: List<DrawResultPreviewDateSelectorUIModel>,
    ) : DrawUIModel()
}
