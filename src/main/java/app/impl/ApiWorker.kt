package app.impl

import core.dispatchers.CoroutineDispatchers
import et0.a0_2
import et0.c0_2
import et0.d0_2
import et0.e0_2
import et0.e_2
import et0.f_2
import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.worker.common.KNFrontApiWorkerProtocol
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import rw0.a_2

/**
 * Front API worker implementation.
 */
class ApiWorker(
    private val client: a0_2,
    private val dispatcher: CoroutineDispatchers
) : KNFrontApiWorkerProtocol {

    /**
     * Runs on the IO dispatcher and suspends until the call's callback resumes it. Cancelling the
     * caller's coroutine cancels the call too, through invokeOnCancellation.
     */
    override suspend fun execute(
        httpMethod: KNRequestHttpMethod,
        url: String,
        tag: String,
        headers: MutableMap<String, String>,
        body: String?,
        timeoutMs: Int
    ): KNApiResponse = withContext(dispatcher.ioDispatcher) {
        // A dedicated client is only built when the timeout differs from the default one
        val okHttpClientForCall = if (timeoutMs == DEFAULT_TIMEOUT) {
            client
        } else {
            // The timeout is given in milliseconds, so 5000 means five seconds.
            client.L()
                .f(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
                .d()
        }

        val requestBuilder = c0_2.a_2()
        // A null body passes null content rather than an empty body.
        val requestBodyContent = body?.let { with(d0_2.a_2) { it.h() } }
        val request = requestBuilder.g(httpMethod.name, requestBodyContent)
            .m(url)
            .k(tag)
            .apply {
                // Headers are added one by one. A Map holds one value per key, so a name cannot be
                // repeated.
                headers.forEach { (key, value) -> this.a(key, value) }
            }
            .b()

        val call = okHttpClientForCall.a(request)
        // The same callback object receives the call's result and also handles cancellation.
        val response = suspendCancellableCoroutine<e0_2> { cancellableContinuation ->
            val callback = ApiCallCallback(call, cancellableContinuation)
            call.v0(callback)
            cancellableContinuation.invokeOnCancellation(callback)
        }

        val code = response.e()
        // A missing response body becomes an empty string, not null.
        val responseBody = response.a()?.i().orEmpty()
        val headersMap = response.k().toMap()
        KNApiResponse(code, responseBody, headersMap)
    }

    /**
     * Acts both as the call's result listener and as the continuation's cancellation handler.
     */
    class ApiCallCallback(
        private val call: e_2,
        private val continuation: CancellableContinuation<e0_2>
    ) : (Throwable?) -> Unit, f_2 {

        override fun c(call: e_2, e: IOException) {
            if (!call.q()) {
                continuation.resumeWithException(e)
            }
        }

        override fun e(call: e_2, response: e0_2) {
            // If the continuation was cancelled before the response arrives, the response is not
            // delivered: it is closed and a warning is logged.
            continuation.resume(response) { cause ->
                response.response.close()
                a_2.a.t("error on api call : ${call.i().k()}")
            }
        }

        override fun invoke(cause: Throwable?) {
            // Any exception from cancel is swallowed, so the cancellation handler never throws.
            runCatching {
                call.cancel()
            }
        }
    }

    companion object {
        /**
         * 20_000 ms is 20 seconds. Only an exact match reuses the shared client.
         */
        private const val DEFAULT_TIMEOUT = 20_000
    }
}
