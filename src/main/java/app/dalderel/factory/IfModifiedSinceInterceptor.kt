/*
 * Removes any If-Modified-Since header before sending. The method and body are reapplied
 * unchanged, so this header is the only difference.
 */
package app.dalderel.factory

import okhttp3.Interceptor
import okhttp3.Response

class IfModifiedSinceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val updated = original.newBuilder()
            .removeHeader("If-Modified-Since")
            .method(original.method, original.body)
            .build()
        return chain.proceed(updated)
    }
}
