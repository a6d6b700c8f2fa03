/*
 * Runs HTTP requests for the shared code with OkHttp and returns status, body and headers as a
 * KNApiResponse. execute moves to the IO dispatcher, derives a client from the timeout, builds the
 * request, enqueues it and suspends until ApiCallCallback resumes with the response or an
 * IOException. That callback is also the cancellation handler, so cancelling the caller cancels
 * the call.
 */
package app.impl

import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.worker.common.KNFrontApiWorkerProtocol
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import timber.log.Timber

/**
 * Front API worker implementation.
 */
class ApiWorker(
    private val client: OkHttpClient,
    private val dispatcher: CoroutineDispatchers
) : KNFrontApiWorkerProtocol {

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
            // newBuilder copies the injected client and shares its pools; callTimeout bounds the
            // whole call, so a timeoutMs of 5000 fails it after 5 seconds.
            client.newBuilder()
                .callTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
                .build()
        }

        val requestBuilder = Request.Builder()
        // The body is sent without a media type, so any Content-Type can only come from headers;
        // OkHttp rejects a null body for POST and any body for GET.
        val requestBodyContent = body?.let { with(RequestBody.Companion) { it.toRequestBody() } }
        val request = requestBuilder.method(httpMethod.name, requestBodyContent)
            .url(url)
            .tag(tag)
            .apply {
                headers.forEach { (key, value) -> this.addHeader(key, value) }
            }
            .build()

        val call = okHttpClientForCall.newCall(request)
        val response = suspendCancellableCoroutine<Response> { cancellableContinuation ->
            val callback = ApiCallCallback(call, cancellableContinuation)
            call.enqueue(callback)
            // If the coroutine is already cancelled, the handler runs at once and cancels the
            // call.
            cancellableContinuation.invokeOnCancellation(callback)
        }

        val code = response.code
        // string() reads the whole body and closes it; a missing body becomes an empty string.
        val responseBody = response.body?.string().orEmpty()
        // For a header name sent twice, only the last value is kept.
        val headersMap = response.headers.toMap()
        KNApiResponse(code, responseBody, headersMap)
    }

    class ApiCallCallback(
        private val call: Call,
        private val continuation: CancellableContinuation<Response>
    ) : (Throwable?) -> Unit, Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Failures caused by the cancel in invoke are dropped, since the continuation is
            // already cancelled.
            if (!call.isCanceled()) {
                continuation.resumeWithException(e)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // If the continuation was cancelled before the response arrives, the response is not
            // delivered: it is closed and a warning is logged.
            continuation.resume(response) { cause ->
                response.close()
                Timber.w("error on api call : ${call.request().url}")
            }
        }

        override fun invoke(cause: Throwable?) {
            runCatching {
                call.cancel()
            }
        }
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 20_000
    }
}
