/*
 * Decodes an optional Base64 PKCS#8 RSA private key once, at construction. It encrypts byte arrays
 * with RSA-OAEP (SHA-256 digest, MGF1 with SHA-256), using a Base64 X.509 public key that is read
 * fresh from the library's project configuration on every call.
 */
package app.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import library.LibraryInterface

class RsaDecryptor(private val libraryInterface: LibraryInterface, privateKey: ByteArray? = null) {
    /**
     * Null when no key bytes are passed in. Malformed Base64 or key bytes make the constructor
     * itself throw.
     */
    private val privateKey =
        privateKey?.let {
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = PKCS8EncodedKeySpec(Base64.decode(it, Base64.DEFAULT))
            keyFactory.generatePrivate(keySpec)
        }

    fun encryptWithPublicKey(data: ByteArray?): ByteArray? {
        val publicKey = libraryInterface.getConfig()?.getProjectConfiguration()?.h()
        // Returns null rather than throwing when the configuration, the key string or the input is
        // missing.
        if (publicKey == null || data == null) {
            return null
        }
        val oaepParams =
            OAEPParameterSpec(
                "SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT,
            )
        return Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            .apply {
                val encKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
                init(Cipher.ENCRYPT_MODE, encKey, oaepParams)
            }.doFinal(data)
    }

    companion object
}
