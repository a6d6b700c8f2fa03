package keystore

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.SecurityLevel
import com.fenrario.renvilin.models.exceptions.MissingKeyException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec

/**
 * A Wrapper around Android KeyStore for managing cryptographic keys.
 *
 * @property keyStore The Android KeyStore instance for secure key operations.
 */
object KeystoreManager {

    /**
     * The Android keystore has no file or password, but it must still be loaded with null before
     * entries can be read or deleted.
     */
    private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    /**
     * Generates a new key pair in the Android Keystore for the given layer.
     *
     * @param params The [CryptoOptions] containing security parameters.
     * @param layer The identifier for the key layer.
     * @return The generated [KeyPair].
     */
    fun generateKeyPair2(context: Context, params: CryptoOptions, layer: String): KeyPair =
        KeyPairGenerator.getInstance(params.algorithm.toString(), "AndroidKeyStore").apply {
            initialize(createKeySpec(params, layer, context))
        }.generateKeyPair()

    /**
     * The alias comes only from keyAlias(layer), so generation, lookup and deletion find the same
     * entry only if they are given the same layer string.
     */
    fun createKeySpec(params: CryptoOptions, layer: String, context: Context): AlgorithmParameterSpec {
        val androidVersion: Int = Build.VERSION.SDK_INT
        val keyGenParameterSpecBuilder = KeyGenParameterSpec.Builder(
            keyAlias(layer),
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            setDigests(KeyProperties.DIGEST_SHA256)
            setKeySize(params.keysSize.value)
            // The curve is always secp256r1, whatever the options say, so params.keysSize has to
            // agree with it.
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            // Keys at SecurityLevel.NONE can be used without the user authenticating. Every other
            // level locks the key behind authentication.
            if (params.minSecurityLevel != SecurityLevel.NONE) {

                setUserAuthenticationRequired(true)

                // setUserAuthenticationParameters exists only from API 30. Older versions fall
                // back to the setter that takes just a duration.
                if (androidVersion >= Build.VERSION_CODES.R) {
                    // For Android 11 (API level 30) and above
                    setInvalidatedByBiometricEnrollment(false)
                    // Either the device credential or a strong biometric unlocks the key for
                    // params.validityDuration seconds. Enrolling a new biometric does not
                    // invalidate the key.
                    setUserAuthenticationParameters(
                        params.validityDuration,
                        KeyProperties.AUTH_DEVICE_CREDENTIAL or KeyProperties.AUTH_BIOMETRIC_STRONG
                    )
                } else {
                    // Below Android 11 (API level 30)
                    setUserAuthenticationValidityDurationSeconds(params.validityDuration)
                }
            }
        }
        return keyGenParameterSpecBuilder.build()
    }

    /**
     * Deletes a key from the Android Keystore.
     *
     * @param layer The identifier for the key to delete.
     */
    fun deleteKey(layer: String) {
        keyStore.deleteEntry(keyAlias(layer))
    }

    /**
     * Retrieves the key pair from the Android Keystore.
     *
     * @param layer The identifier for the key.
     * @return The [KeyPair] stored in the Keystore.
     * @throws MissingKeyException if the key does not exist.
     */
    fun getKeyPair(layer: String): KeyPair {
        // A missing alias and an entry that is not a private key entry both end up as
        // MissingKeyException.
        val privateKeyEntry = (keyStore.getEntry(keyAlias(layer), null) as? KeyStore.PrivateKeyEntry)
            ?: throw MissingKeyException()
        // The public key is read from the entry's certificate. With no certificate, the returned
        // pair holds a null public key.
        return KeyPair(privateKeyEntry.certificate?.publicKey, privateKeyEntry.privateKey)
    }

    /**
     * Constructs the key alias for the given layer.
     *
     * @param layer The identifier for the key layer.
     * @return The key alias as a string.
     */
    fun keyAlias(layer: String): String = "lls.$layer.key"
}
