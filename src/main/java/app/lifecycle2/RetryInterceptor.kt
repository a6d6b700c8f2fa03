/*
 * Repeats a request up to maxAttempts times, waiting a fixed delay between tries, until a
 * successful response comes back. Failed responses are closed and exceptions are rethrown only on
 * the last attempt.
 */
package app.lifecycle2

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.io.InterruptedIOException
import timber.log.Timber

/**
 * A simple retry interceptor for unstable networks
 *
 */
class RetryInterceptor(
    /**
     * the maximum number of attempts before failing
     */
    private val maxAttempts: Int = 3,
    /**
     * the delay between retries
     */
    private val retryDelayMillis: Long = 400L,
) : Interceptor {

    companion object Defaults

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        (1..maxAttempts).forEach { attempt ->
            try {
                // An exception thrown before the last attempt is logged and swallowed, so the loop
                // waits and tries again.
                val response = chain.proceed(request)
                if (response.isSuccessful) {
                    return response
                } else {
                    Timber.d("Unsuccessful request, retrying attempt $attempt")
                    // Closing the failed response releases its body before the next proceed.
                    response.close()
                }
            } catch (e: Exception) {
                Timber.d("Exception at request, retrying attempt $attempt")
                if (attempt == maxAttempts) throw e
            }
            try {
                // The delay also follows the final non-exception failure, so three unsuccessful
                // responses with the defaults cost three calls and 1200 ms before the IOException.
                Thread.sleep(retryDelayMillis)
            } catch (e: InterruptedException) {
                // Restoring the interrupt flag lets callers further up the stack still see that
                // the thread was interrupted.
                Thread.currentThread().interrupt()
                throw InterruptedIOException("Interrupted while waiting to retry")
            }
        }
        // Also reached at once, with no request sent, when maxAttempts is zero or negative,
        // because the range is then empty.
        throw IOException("Reached max retry count")
    }
}
