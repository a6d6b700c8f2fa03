package auth.login.state

import javax.crypto.Cipher

// Either a ready to use key Cipher, or a key that has been invalidated
sealed class BiometricKeyState {
    class CipherAvailable(val cipher: Cipher) : BiometricKeyState()
    /**
     * A data object is a single shared instance, so it can be matched directly.
     */
    data object Invalidated : BiometricKeyState()
}
