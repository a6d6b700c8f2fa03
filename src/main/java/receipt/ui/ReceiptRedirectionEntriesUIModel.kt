package receipt.ui

import app.banner.TextUIModel

/**
 * UI model for Receipt main page entries rendered in UI.
 * Represents Scanned Tickets and BAV entries display data.
 * 
 * @property scannedReceiptCount Count text for Scanned Tickets entry
 * @property bavCount Count text for BAV entry
 * @property isScannedTicketEnabled Scanned Tickets is enabled or not
 * @property isBAVEnabled BAV is enabled or not
 * @property onScanReceiptListClick Callback for scanned receipts entry click
 * @property onBAVClick Callback for BAV entry click
 */

data class ReceiptRedirectionEntriesUIModel(
    val scannedReceiptCount: TextUIModel?,
    val bavCount: TextUIModel?,
    val isScannedTicketEnabled: Boolean,
    val isBAVEnabled: Boolean,
    val onScanReceiptListClick: () -> Unit,
    val onBAVClick: () -> Unit
)
