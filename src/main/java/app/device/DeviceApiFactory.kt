/*
 * Builds a DeviceApi client whose requests carry a fixed session cookie. provideApi runs the steps
 * in order: an OkHttp client with the cookie and logging interceptors, a Moshi instance with
 * Kotlin reflection support, a Retrofit bound to the base URL, and then the generated service.
 * Each call builds a fresh client with no HTTP cache.
 */
package app.device

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// ---------- Factory to wire Retrofit with Cookie + Logging ----------
object DeviceApiFactory {
    fun provideApi(
        baseUrl: String,
        cookieName: String,
        sessionCookie: String
    ): DeviceApi {
        val client = buildOkHttpClient(cookieName, sessionCookie)
        val moshi = buildMoshi()
        val retrofit = buildRetrofit(client, baseUrl, moshi)
        return createService(retrofit)
    }

    private fun buildOkHttpClient(
        cookieName: String,
        sessionCookie: String
    ): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(CookieInterceptor(cookieName, sessionCookie))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BODY logs full request and response bodies. The cookie interceptor is added
                // first, so the header it attaches reaches this logger and is redacted here.
                level = HttpLoggingInterceptor.Level.BODY
                // Keep the session cookie out of the logs.
                redactHeader("cookie")
            })
            .build()

    /**
     * KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection, honouring
     * constructor defaults and nullability.
     */
    private fun buildMoshi(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private fun buildRetrofit(
        client: OkHttpClient,
        baseUrl: String,
        moshi: Moshi,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private fun createService(retrofit: Retrofit): DeviceApi {
        return retrofit.create(DeviceApi::class.java)
    }

    // Interceptor that attaches the session cookie to every request.
    private class CookieInterceptor(
        private val cookieName: String,
        private val sessionCookie: String
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // addHeader appends rather than replaces, so any existing cookie header stays and a
            // second one is added. The value is quoted: name sid and cookie abc give sid="abc".
            val req = chain.request().newBuilder()
                .addHeader("cookie", "$cookieName=\"$sessionCookie\"")
                .build()
            return chain.proceed(req)
        }
    }
}
