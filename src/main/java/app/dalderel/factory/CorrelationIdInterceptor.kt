/*
 * Tags every outgoing request with a fresh random UUID in the correlation header, replacing any
 * value already set.
 */
package app.dalderel.factory

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class CorrelationIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("FDJ-Correlation-id", UUID.randomUUID().toString())
            .build()
        return chain.proceed(request)
    }

    companion object
}
