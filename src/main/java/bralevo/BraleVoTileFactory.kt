/*
 * Builds the receipt-redirection entry model from optional counts, feature flags and click
 * callbacks.
 */
package bralevo

import app.banner.TextUIModel
import receipt.ui.ReceiptRedirectionEntriesUiModel

class BraleVoTileFactory() {

    fun createTile(
        scannedReceiptCount: Int? = null,
        bavCount: Int? = null,
        isScannedTicketEnabled: Boolean,
        isBAVEnabled: Boolean,
        onScanReceiptListClick: () -> Unit,
        onBAVClick: () -> Unit,
    ): ReceiptRedirectionEntriesUiModel {
        // A null, zero or negative count gives no label, so 3 shows "3" and 0 shows nothing; each
        // callback is wrapped in a new lambda that calls the given one.
        return ReceiptRedirectionEntriesUiModel(
            scannedReceiptCount?.takeIf { it > 0 }?.let { TextUIModel.DynamicString(it.toString()) },
            bavCount?.takeIf { it > 0 }?.let { TextUIModel.DynamicString(it.toString()) },
            isScannedTicketEnabled,
            isBAVEnabled,
            { onScanReceiptListClick() },
            { onBAVClick() },
        )
    }

}
