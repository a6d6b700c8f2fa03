package receipts.scan

/**
 * Where the scan screen sends the player from its entry tiles.
 */
sealed class ScanStatus {
    /** The list of the receipts scanned on this device. */
    data object ScannedReceiptsStatus : ScanStatus()

    /** The list of the player's BAVs. */
    data object BavStatus : ScanStatus()
}
