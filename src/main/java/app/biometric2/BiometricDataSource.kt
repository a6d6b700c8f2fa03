/*
 * Keeps one credential string encrypted with an AES key from the Android keystore, and stores the
 * Base64 ciphertext and its IV in SharedPreferences. To save, a caller takes a cipher from
 * getEncryptCipher and passes it with the plaintext to encryptCredentials. To read, it gets a
 * decrypt cipher from createDecryptCipher (GCM, V2 alias) or createLegacyDecryptCipher (CBC, older
 * alias), then calls decryptCredentials. Failures are logged and come back as null or false, and
 * several of them wipe the ciphertext, the IV and both keystore entries.
 */
package app.biometric2

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import auth.login.state.BiometricKeyState
import fr.taltanix.apps.maitre.user.auth.model.BiometricDecryptException
import fr.taltanix.apps.maitre.user.auth.model.BiometricEncryptException
import fr.taltanix.apps.maitre.user.auth.model.BiometricManagerStateException
import fr.taltanix.apps.maitre.user.auth.model.CreateKeyStoreException
import fr.taltanix.apps.maitre.user.auth.model.DecryptCipherException
import fr.taltanix.apps.maitre.user.auth.model.DeleteKeyStoreException
import fr.taltanix.apps.maitre.user.auth.model.EncryptCipherException
import fr.taltanix.apps.maitre.user.auth.model.ReadingKeyStoreException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.Cipher.DECRYPT_MODE
import javax.crypto.Cipher.ENCRYPT_MODE
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

class BiometricDataSource(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Null when no AndroidKeyStore instance can be obtained; every key lookup then yields null and
     * deleteKey does nothing.
     */
    private val keyStore: KeyStore? = try {
        KeyStore.getInstance(ANDROID_KEY_STORE)
    } catch (exception: KeyStoreException) {
        Timber
            .tag(TAG)
            .e(exception, "Something went wrong with Keystore instance, returning null")
        null
    }

    /**
     * With recreate false, it looks up the V2 key, then the legacy alias, and generates a new V2
     * key if reading throws. It returns null when there is no key or Cipher.init fails, which
     * getEncryptCipher takes as the cue to retry with recreate true.
     */
    private fun initEncryptCipher(recreate: Boolean): Cipher? {
        val key: Key? = if (recreate) {
            Timber
                .tag(TAG)
                .w("Will recreate key in keystore...")
            createSecretKey()
        } else try {
            getKeyV2() ?: getLegacyKey()
        } catch (e: Exception) {
            Timber
                .tag(TAG)
                .e(ReadingKeyStoreException(e))
            createSecretKey()
        }

        if (key == null) {
            Timber
                .tag(TAG)
                .i("No key in keystore...")
            return null
        }

        return try {
            val cipher = Cipher.getInstance("$ALGORITHM/$BLOCK_MODE/$PADDING")
            // No IV is passed, so the provider generates a fresh one; encryptCredentials reads it
            // back through cipher.iv and stores it beside the ciphertext.
            cipher.init(ENCRYPT_MODE, key)
            cipher
        } catch (e: Exception) {
            Timber
                .tag(TAG)
                .e(EncryptCipherException(e))
            null
        }
    }

    /**
     * Generates an AES-GCM key with no padding under the V2 alias, usable to encrypt and decrypt;
     * it returns null after logging if generation fails.
     */
    private fun createSecretKey(): SecretKey? {
        try {
            val keyGenerator = KeyGenerator.getInstance(ALGORITHM, "AndroidKeyStore")
            val keySpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS_V2,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(PADDING)
                .setUserAuthenticationRequired(false)
                .build()
            keyGenerator.init(keySpec)
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            Timber.tag(TAG).e(CreateKeyStoreException(e))
        }
        return null
    }

    /**
     * A KeyStoreException is logged and ignored, and a null keyStore makes this a no-op.
     */
    private fun deleteKey(keyAlias: String) {
        try {
            keyStore?.run {
                load(null)
                deleteEntry(keyAlias)
            }
        } catch (e: KeyStoreException) {
            Timber.tag(TAG).i(DeleteKeyStoreException(e))
        }
    }

    /**
     * Same encoding and storage as encryptCredentials, but it builds its own cipher on the given
     * key and lets exceptions reach the caller.
     */
    private fun encryptAndStoreCredentials(credentials: String, key: SecretKey) {
        val cipher = Cipher.getInstance("$ALGORITHM/$BLOCK_MODE/$PADDING")
        cipher.init(ENCRYPT_MODE, key)
        val encryptedBytes = cipher.doFinal(credentials.toByteArray(Charsets.UTF_8))
        val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        val iv = cipher.iv?.let { Base64.encodeToString(it, Base64.DEFAULT) }

        sharedPreferences.edit()
            .putString(PREF_SECRET_KEY, encryptedBase64)
            .putString(PREF_SECRET_KEY_IV, iv)
            .apply()
    }

    private fun getKeyV2(): Key? = keyStore?.run {
        // The Android keystore has to be loaded before getKey can read entries, and load(null) is
        // how it is loaded.
        load(null)
        getKey(KEY_ALIAS_V2, null)
    }

    private fun getLegacyKey(): Key? = keyStore?.run {
        load(null)
        getKey(KEY_ALIAS, null)
    }

    /**
     * The two preference removals take effect only when the editor is applied, but both keystore
     * entries are deleted at once, while this runs.
     */
    private fun SharedPreferences.Editor.clearCredentials() = apply {
        remove(PREF_SECRET_KEY)
        remove(PREF_SECRET_KEY_IV)
        deleteKey(KEY_ALIAS)
        deleteKey(KEY_ALIAS_V2)
    }

    /**
     * Returns CipherAvailable with a GCM decrypt cipher on the V2 key and the stored IV. It
     * returns Invalidated after wiping everything when the key was permanently invalidated, and
     * null when there is no V2 key or any other error occurs.
     */
    fun createDecryptCipher(): BiometricKeyState? {
        return try {
            val key = getKeyV2() ?: run {
                Timber
                    .tag(TAG)
                    .w("Failed to initialize 'decrypt' cipher: no key available")
                // This return exits createDecryptCipher itself with null and leaves the stored
                // ciphertext and IV untouched.
                return null
            }
            val spec = sharedPreferences
                .getString(PREF_SECRET_KEY_IV, null)
                ?.let { IvParameterSpec(Base64.decode(it, Base64.DEFAULT)) }
            val cipher = Cipher.getInstance("$ALGORITHM/$BLOCK_MODE/$PADDING")
            // The tag length is in bits, and the IV must be the one saved by the encryption that
            // produced the stored ciphertext.
            cipher.init(DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_LENGTH, spec?.iv))
            BiometricKeyState.CipherAvailable(cipher)
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber
                .tag(TAG)
                .e(DecryptCipherException(e))
            sharedPreferences.edit().clearCredentials().apply()
            BiometricKeyState.Invalidated
        } catch (e: Exception) {
            Timber.tag(TAG).e(DecryptCipherException(e))
            null
        }
    }

    /**
     * Same contract as createDecryptCipher, but for the older alias with CBC and PKCS7 padding;
     * the IV goes in an IvParameterSpec and is read from the same preference entry.
     */
    fun createLegacyDecryptCipher(): BiometricKeyState? {
        return try {
            val key = getLegacyKey() ?: run {
                Timber
                    .tag(TAG)
                    .w("Failed to initialize 'decrypt' cipher: no key available")
                return null
            }
            val spec = sharedPreferences
                .getString(PREF_SECRET_KEY_IV, null)
                ?.let { IvParameterSpec(Base64.decode(it, Base64.DEFAULT)) }
            val legacyCipher = Cipher.getInstance("$ALGORITHM/$LEGACY_BLOCK_MODE/$LEGACY_PADDING")
            legacyCipher.init(DECRYPT_MODE, key, spec)
            BiometricKeyState.CipherAvailable(legacyCipher)
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber
                .tag(TAG)
                .e(e, "Failed to initialize 'decrypt' cipher due to permanently invalidated key")
            sharedPreferences.edit().clearCredentials().apply()
            BiometricKeyState.Invalidated
        } catch (e: Exception) {
            Timber.tag(TAG).e(DecryptCipherException(e))
            null
        }
    }

    fun getEncryptCipher(): Cipher? {
        // Any existing key is tried first. If that gives no cipher, a new V2 key is generated, so
        // null comes back only when even a fresh key cannot give one.
        return initEncryptCipher(false) ?: initEncryptCipher(true)
    }

    /**
     * Defaults to true when the setting has never been written.
     */
    fun isFingerPrintEnabled(): Boolean =
        sharedPreferences.getBoolean(PREF_SHOW_FINGERPRINT_ON_LAUNCH, true)

    /**
     * An empty stored string counts as no credentials.
     */
    fun hasStoredCredentials(): Boolean =
        !sharedPreferences.getString(PREF_SECRET_KEY, null).isNullOrEmpty()

    fun canAuthenticateBiometric(): Boolean {
        return try {
            // Only strong-class biometrics count; any other status, or an exception from
            // BiometricManager, gives false.
            BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        } catch (e: Exception) {
            Timber.tag(TAG).w(BiometricManagerStateException(e))
            false
        }
    }

    /**
     * Encrypts the plaintext under a freshly generated V2 key, stores the result and then deletes
     * the legacy key. If key generation fails, nothing changes; encryption exceptions are not
     * caught here.
     */
    fun migrateCredentials(oldDecryptedCredentials: String) {
        val key = createSecretKey() ?: return
        encryptAndStoreCredentials(oldDecryptedCredentials, key)
        deleteKey(KEY_ALIAS)
    }

    fun setFingerPrintEnabled(value: Boolean) {
        // The inner apply is Kotlin's scope function and the final apply() writes the edit.
        // Turning the setting off also queues removal of the ciphertext and IV, and deletes both
        // keys at once.
        sharedPreferences.edit()
            .putBoolean(PREF_SHOW_FINGERPRINT_ON_LAUNCH, value)
            .apply {
                if (!value) {
                    clearCredentials()
                }
            }
            .apply()
    }

    /**
     * Returns the UTF-8 plaintext, or null when nothing is stored or decryption fails; a failure
     * also wipes the ciphertext, the IV and both keys, so later reads find nothing.
     */
    fun decryptCredentials(cipher: Cipher): String? {
        val encryptedBase64 = sharedPreferences.getString(PREF_SECRET_KEY, null)
        return if (!encryptedBase64.isNullOrEmpty()) {
            try {
                val encryptedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT)
                val decryptedBytes = cipher.doFinal(encryptedBytes)
                String(decryptedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                Timber
                    .tag(TAG)
                    .e(BiometricDecryptException(e))
                sharedPreferences.edit().clearCredentials().apply()
                null
            }
        } else {
            Timber
                .tag(TAG)
                .w("No secret to decrypt...")
            null
        }
    }

    /**
     * Expects an initialized encrypt cipher such as one from getEncryptCipher. Its IV is saved
     * with the ciphertext so that a decrypt cipher can be built later. If encryption throws, it
     * logs and returns false with nothing written.
     */
    fun encryptCredentials(plainText: String, cipher: Cipher): Boolean {
        return try {
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            val iv = cipher.iv?.let { Base64.encodeToString(it, Base64.DEFAULT) }
            sharedPreferences.edit()
                .putString(PREF_SECRET_KEY, encryptedBase64)
                .putString(PREF_SECRET_KEY_IV, iv)
                .apply()
            true
        } catch (e: Exception) {
            Timber
                .tag(TAG)
                .e(BiometricEncryptException(e))
            false
        }
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val ALGORITHM = "AES"
        /**
         * Combined as AES/GCM/NoPadding for current keys and AES/CBC/PKCS7Padding for legacy ones.
         */
        private const val BLOCK_MODE = "GCM"
        private const val PADDING = "NoPadding"
        private const val LEGACY_BLOCK_MODE = "CBC"
        private const val LEGACY_PADDING = "PKCS7Padding"
        private const val TAG = "BiometricDataSource"
        private const val KEY_ALIAS = "ShareApplicationSecretKey"
        private const val KEY_ALIAS_V2 = "ShareApplicationSecretKeyV2"
        private const val PREF_SECRET_KEY = "fingerPrintKey"
        private const val PREF_SECRET_KEY_IV = "fingerPrintKeyIv"
        private const val PREF_SHOW_FINGERPRINT_ON_LAUNCH = "isFingerPrintEnable"
        private const val GCM_TAG_LENGTH = 128
    }
}
