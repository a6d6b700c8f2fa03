package enrollment

/**
 * A signature of the enrolled device; value is the signed JWT put into the card's QR code.
 */
data class EnrollmentSignature(
    val value: String,
)
