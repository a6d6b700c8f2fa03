package detection

/**
 * A barcode found by ML Kit, under the name its callers import.
 */
typealias Barcode = com.google.mlkit.vision.barcode.common.Barcode
