/*
 * Wraps the static RenviLin SDK in an instance. Enrollment, device listing, key pair lookup and
 * device removal pass straight through to RenviLin. getSignature turns the callback-based
 * authenticate into a suspending call through awaitResult, which runs on the IO dispatcher and
 * gives up after a fixed five-second timeout. storeSession reinitializes RenviLin with an HTTP
 * client that carries the session cookie, and the calls that follow use that client.
 */
package app.renvilin.jalrotra

import android.content.Context
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.PromptConfig
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.exceptions.MissingKeyException
import java.security.KeyPair
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.device.RenviLinHttpClient
import com.fenrario.renvilin.RenviLin
import timber.log.Timber

class WrapperRenviLinSdk {
    /**
     * Sets how long getSignature waits for the authenticate callback; after 5 seconds, awaitResult
     * throws.
     */
    private val timeoutMs: Duration = 5.seconds
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; awaitResult borrows
     * this context so that its wait runs on the IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Suspends until the listener resumes the continuation, or throws TimeoutException once the timeout elapses.
    private suspend fun <T> awaitResult(
        timeout: Duration,
        setResultListener: (Continuation<T>) -> Unit
    ): T = withContext(scope.coroutineContext) {
        // When time runs out, withTimeoutOrNull cancels the suspended continuation and returns
        // null, so a listener that resumes with null also ends in the TimeoutException branch.
        withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine { continuation ->
                setResultListener(continuation)
            }
        } ?: run {
            Timber.tag("WrapperRenviLinSdk").e("Timeout de $timeout atteint lors de l'appel du getSignature")
            throw TimeoutException()
        }
    }

    suspend fun enrollDevice(context: Context, label: String, originalDeviceId: String?, cryptoOptions: CryptoOptions): Device =
        RenviLin.enrollDevice(
            context = context,
            label = label,
            deviceId = originalDeviceId,
            cryptoOptions = cryptoOptions
        )

    /**
     * A callback that arrives after the timeout finds the continuation already cancelled, and
     * resume on a cancelled continuation is ignored, so the late signature is dropped.
     */
    suspend fun getSignature(
        context: Context,
        promptConfig: PromptConfig,
        tokenValidity: Int,
        params: CryptoOptions
    ): String = awaitResult(
        timeout = timeoutMs
    ) { continuation ->
        RenviLin.authenticate(
            context = context, options = params, promptConfig = promptConfig,
            validityDuration = tokenValidity
        ) { continuation.resume(it) }
    }

    @Throws(FetchException::class)
    suspend fun fetchDevices(): Array<DeviceItem> = RenviLin.fetchDevices()

    @Throws(
        MissingKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class
    )
    fun getKeyPair(): KeyPair = RenviLin.getKeyPair()

    /**
     * Rebuilds RenviLin with an HTTP client built from the cookie, so each call replaces the
     * earlier session.
     */
    fun storeSession(sessionCookie: String, storageTag: String, baseUrl: String, cookieName: String) {
        RenviLin.initialize(
            httpClient = RenviLinHttpClient(baseUrl, cookieName, sessionCookie),
            storageTag = storageTag
        )
    }

    @Throws(FetchException::class)
    suspend fun updateDeviceId(deviceId: String) {
        // Passes the id to RenviLin.removeDevice; a FetchException from that call reaches the
        // caller.
        RenviLin.removeDevice(deviceId)
    }
}
