/*
 * Lists the two modes: BAV alone, or a scanned receipt with BAV.
 */
package app.receipt.scan2

enum class BraleVoMode {
    BAV,
    SCANNED_RECEIPT_WITH_BAV;
}
