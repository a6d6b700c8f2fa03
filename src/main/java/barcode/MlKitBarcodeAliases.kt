package barcode

/**
 * The ML Kit barcode scanner and its factory under the package their callers import. The options
 * class is imported from ML Kit directly, since its Builder cannot be reached through an alias.
 */
typealias BarcodeScanner = com.google.mlkit.vision.barcode.BarcodeScanner

typealias BarcodeScanning = com.google.mlkit.vision.barcode.BarcodeScanning
