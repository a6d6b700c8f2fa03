package barcode

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * A barcode read by the scanner: its format (an ML Kit format constant, e.g. 16 for Data Matrix,
 * 256 for QR code) and its raw text, null when it could not be decoded as text.
 */
class BarcodeResult(private val barcode: Barcode) {
    fun format(): Int = barcode.format

    fun rawValue(): String? = barcode.rawValue
}
