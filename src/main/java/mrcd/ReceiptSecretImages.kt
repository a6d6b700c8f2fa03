package mrcd

import app.receipt2.image.ImageSecretDecoder

/**
 * STAND-IN. The images that hide the receipt service's secret (one for release builds, one for the
 * others) are not part of this tree, and the secret is not decoded in this build (see
 * ImageSecretDecoder). Reading either image fails at once with the same exception, so the receipt
 * check ends in an error instead of waiting on an image that never loads.
 */
object ReceiptSecretImages {
    val release: Any
        get() = throw ImageSecretDecoder.SecretNotDecodedException()

    val nonRelease: Any
        get() = throw ImageSecretDecoder.SecretNotDecodedException()
}
