package biometric2

import javax.crypto.Cipher

/**
 * Association of a cipher with an e-mail and a payload.
 */
data class BiometricAssociation(
    val cipher: Cipher,
    val email: String,
    val payload: String
)
