package receipt.ui

import app.banner.TextUIModel

/**
 * The two entries under the receipt scanner: the scanned receipts list and the BAV list, each
 * with its badge text (null: no badge), whether it is on, and its click action.
 */
data class ReceiptRedirectionEntriesUiModel(
    val scannedReceiptCount: TextUIModel?,
    val bavCount: TextUIModel?,
    val isScannedTicketEnabled: Boolean,
    val isBAVEnabled: Boolean,
    val onScanReceiptListClick: () -> Unit,
    val onBavClick: () -> Unit,
)
