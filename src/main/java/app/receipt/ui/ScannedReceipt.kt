/*
 * Wraps a receipt details model, alone or paired with a BavUiModel, exposing it through one shared
 * property.
 */
package app.receipt.ui

import app.bav.BavUiModel

sealed class ScannedReceipt(open val receipt: ReceiptDetailsUIModel) {

    data class ScannedReceiptUIModel(
        override val receipt: ReceiptDetailsUIModel
    ) : ScannedReceipt(receipt)


    data class ScannedReceiptWithBAVUIModel(
        override val receipt: ReceiptDetailsUIModel,
        val bav: BavUiModel
    ) : ScannedReceipt(receipt)
}
