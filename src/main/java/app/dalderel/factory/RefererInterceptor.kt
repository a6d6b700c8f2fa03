/*
 * Sets a fixed Referer value on every request, replacing any Referer already present.
 */
package app.dalderel.factory

import okhttp3.Interceptor
import okhttp3.Response

class RefererInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Referer", "APP_MOB_FDJ")
                .build()
        )
    }

    companion object
}
