/*
 * Holds the two tracking callbacks for a receipt preview; touch tracking is optional.
 */
package app.dortabex

data class ReceiptPreviewTrackingModel(
    val screenTracking: () -> Unit,
    val touchTracking: (() -> Unit)? = null,
)
