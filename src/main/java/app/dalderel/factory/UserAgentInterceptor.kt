/*
 * Sets the User-Agent of each request to the string given at construction. header() replaces any
 * User-Agent value the request already carries.
 */
package app.dalderel.factory

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Add custom User-Agent header
        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(requestWithUserAgent)
    }

    companion object
}
