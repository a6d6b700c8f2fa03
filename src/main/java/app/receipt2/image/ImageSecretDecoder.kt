package app.receipt2.image

import android.graphics.Bitmap

/**
 * STAND-IN. The receipt service's secret is hidden in an image, and this build does not decode it:
 * the owner's rule forbids decoding what the code hides from a reader, so no decoder is written
 * here. decode fails every time with [SecretNotDecodedException]; ReceiptCriteriaUtils reports it
 * as a failed secret extraction and the receipt check ends in an error.
 */
object ImageSecretDecoder {

    const val NOT_DECODED = "the receipt secret is hidden in an image and is not decoded in this build"

    class SecretNotDecodedException : UnsupportedOperationException(NOT_DECODED)

    fun decode(image: Bitmap): ByteArray = throw SecretNotDecodedException()
}
