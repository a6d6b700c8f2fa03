/*
 * Produces a signed JWT for a device ID, using a private key that may need the user to
 * authenticate first. signWithBiometric first tries to sign directly. If that throws, it shows an
 * authentication prompt and signs again in the success callback. The token is built by signJwt:
 * encodeSegment encodes the header and claims, and convertSignatureToRaw rewrites the DER
 * signature before it is appended. The callback is called only when a token is produced;
 * authentication errors and failures are only logged.
 */
package app.biometric

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.PromptConfig
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Sequence
import org.json.JSONObject
import java.security.PrivateKey
import java.security.Signature
import kotlin.text.Charsets.UTF_8

/**
 * Base64url without padding or line breaks, as JWT segments use; it is shared by encodeSegment and
 * the signature segment.
 */
private val FLAGS =
    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

private const val TAG = "BiometricJwt"

/**
 * The title, subtitle and description come straight from promptConfig; only the allowed
 * authenticators depend on the API level.
 */
private fun buildPromptInfo(promptConfig: PromptConfig) =
    BiometricPrompt.PromptInfo.Builder().run {
        setTitle(promptConfig.title)
        setSubtitle(promptConfig.subtitle)
        setDescription(promptConfig.description)
        // With DEVICE_CREDENTIAL allowed, androidx forbids a negative button, so none is set.
        // Below API 30 androidx accepts only BIOMETRIC_WEAK together with DEVICE_CREDENTIAL.
        setAllowedAuthenticators(
            if (Build.VERSION.SDK_INT >= 30) {
                BiometricManager.Authenticators.BIOMETRIC_STRONG or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
            } else {
                BiometricManager.Authenticators.BIOMETRIC_WEAK or
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
            }
        )
        build()
    }

private fun signJwt(
    deviceId: String,
    algorithm: CryptoOptions,
    keyHandle: PrivateKey,
    tokenValidity: Int,
): String {
    // The JCA algorithm name and the JWT "alg" value both come from the same algorithm field, so
    // the header always matches the signature that was computed.
    val sig = Signature.getInstance(algorithm.algorithm.jcaName).apply { initSign(keyHandle) }
    // Issued-at is in whole seconds, and tokenValidity is added to it as seconds: iat 1000 with
    // tokenValidity 300 gives exp 1300.
    val iat = System.currentTimeMillis() / 1000

    val header = "alg" to algorithm.algorithm.value
    val typ = "typ" to "JWT"

    val jwtHeader = arrayOf(header, typ)
    val jwtData =
        arrayOf("sub" to deviceId, "iat" to iat, "exp" to iat + tokenValidity)

    // The signing input is base64url(header) + "." + base64url(claims), and only these bytes are
    // signed.
    val jwtPayloadEncoded = encodeSegment(*jwtHeader) + "." +
            encodeSegment(*jwtData)
    val dataToSign = jwtPayloadEncoded.toByteArray(UTF_8)

    sig.update(dataToSign)

    // Signature.sign returns an ASN.1 DER sequence, which is converted before encoding.
    val jwtSigEncoded = convertSignatureToRaw(sig.sign())

    // The third segment is the converted signature in the same unpadded base64url form.
    return jwtPayloadEncoded + "." + Base64.encodeToString(jwtSigEncoded, FLAGS)
}

/**
 * Returns right after the direct attempt succeeds or after the prompt is shown; with a prompt, the
 * callback runs later, and never if the user does not authenticate.
 */
fun signWithBiometric(
    context: Context,
    params: CryptoOptions,
    promptConfig: PromptConfig,
    tokenValidity: Int,
    deviceId: String,
    privateKey: PrivateKey,
    callback: (token: String) -> Unit,
) = try {
    // Any exception here, not just an authentication-required one, sends the flow to a prompt.
    callback(signJwt(deviceId, params, privateKey, tokenValidity))
} catch (ex: Exception) {
    when {
        // API 28 and above use androidx BiometricPrompt; older devices fall back to
        // FingerprintManager.
        Build.VERSION.SDK_INT >= 28 -> authenticateWithPrompt(
            context,
            callback,
            deviceId,
            params,
            promptConfig,
            privateKey,
            tokenValidity
        )
        else -> authenticateWithFingerprint(
            context,
            callback,
            deviceId,
            params,
            privateKey,
            tokenValidity
        )
    }
}

private fun authenticateWithPrompt(
    context: Context,
    onSuccess: (token: String) -> Unit,
    deviceId: String,
    algorithm: CryptoOptions,
    promptConfig: PromptConfig,
    keyHandle: PrivateKey,
    tokenValidity: Int,
) {
    // context must be a FragmentActivity, or this cast throws ClassCastException.
    BiometricPrompt(context as FragmentActivity,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // The error is only logged and onSuccess is not called, so the caller gets no
                // signal.
                Log.w(TAG, "[onAuthenticationError] code: $errorCode, message: $errString")
            }

            override fun onAuthenticationFailed() {
                // A rejected attempt leaves the prompt open for another try.
                Log.w(TAG, "[onAuthenticationFailed]")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // The authentication result is not used; a new signature is made with the same
                // key, and signJwt exceptions are not caught here.
                onSuccess(
                    signJwt(
                        deviceId,
                        algorithm,
                        keyHandle,
                        tokenValidity
                    )
                )
            }
        }).authenticate(buildPromptInfo(promptConfig))
}

private fun authenticateWithFingerprint(
    context: Context,
    onSuccess: (token: String) -> Unit,
    deviceId: String,
    algorithm: CryptoOptions,
    keyHandle: PrivateKey,
    tokenValidity: Int,
) {
    // The cast throws if the fingerprint service is unavailable.
    val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE)
            as FingerprintManager
    // No crypto object, cancellation signal or handler is passed, and the flags are 0.
    fingerprintManager.authenticate(
        null, null, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                Log.w(TAG, "[onAuthenticationError] code: $errorCode, message: $errString")
            }

            override fun onAuthenticationFailed() {
                Log.w(TAG, "[onAuthenticationFailed]")
            }

            // Help messages are logged and the attempt continues.
            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                Log.w(TAG, "[onAuthenticationHelp] code: $helpCode, message: $helpString")
            }

            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                onSuccess(
                    signJwt(
                        deviceId,
                        algorithm,
                        keyHandle,
                        tokenValidity
                    )
                )
            }
        }, null
    )
}

/**
 * Pairs become a JSON object and then base64url, so ("typ" to "JWT") is encoded as the bytes of
 * {"typ":"JWT"}.
 */
private fun encodeSegment(
    vararg data: Pair<String, Any?>,
): String = Base64.encodeToString(
    JSONObject(mapOf<String, Any?>(*data)).toString().toByteArray(UTF_8),
    FLAGS
)

// Re-encodes the ASN.1 (r, s) signature components using the curve order.
private fun convertSignatureToRaw(
    asn1EncodedSignature: ByteArray,
): ByteArray {
    // The DER input must be a sequence whose first two elements are ASN1Integer values r and s;
    // anything else throws.
    val seq = ASN1Sequence.getInstance(asn1EncodedSignature)
    val r = (seq.getObjectAt(0) as ASN1Integer).value
    val s = (seq.getObjectAt(1) as ASN1Integer).value
    val order = ru0.a_2().k()

    return ju0.a_2.a.b(order, r, s)
}
