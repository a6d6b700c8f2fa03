/*
 * Models the three outcomes of loading receipt details: loading, success carrying its UI model, or
 * error carrying its error UI model.
 */
package app.injection

import app.receipt.ui.ReceiptDetailsErrorUIModel
import receiptdetail.ReceiptDetailUiModel

sealed class ReceiptDetailsState {
    data object Loading : ReceiptDetailsState()
    data class ReceiptDetailsSuccess(val receiptDetailsSuccessUIModel: ReceiptDetailUiModel) : ReceiptDetailsState()
    data class ReceiptDetailsError(val receiptDetailsErrorUIModel: ReceiptDetailsErrorUIModel) : ReceiptDetailsState()
}
