/*
 * Adds a bearer JWT header, but only to requests whose Retrofit service method carries
 * MethodAnnotation. Any other request is forwarded unchanged. The token comes from local storage.
 * If that value is null or empty, a new token is fetched remotely, saved locally, and then used.
 * If no token can be obtained, an error is logged and the request still goes out without the
 * header.
 */
package app.dalderel.factory

import logging.AppLogger
import jwt.datasource.JwtLocalDataSource
import jwt.datasource.JwtRemoteDataSource
import app.sheet.marker.MethodAnnotation
import bet.detail.model.Result2
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Injecte le token JWT dans les requêtes annotées [MethodAnnotation].
 */
class AccessTokenInterceptor(
    private val jwtRemoteDataSource: Provider<JwtRemoteDataSource>,
    private val jwtLocalDataSource: JwtLocalDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests not built by Retrofit have no Invocation tag, so they skip the annotation check
        // and are forwarded as they are.
        val invocation = request.tag(Invocation::class.java) ?: return chain.proceed(request)

        val hasAnnotation = invocation.method().annotations.any {
            it.annotationClass == MethodAnnotation::class
        }
        if (!hasAnnotation) return chain.proceed(request)

        // The lock is held on this interceptor instance. Concurrent annotated requests that find
        // no stored token wait while the first one fetches. After that they read the newly saved
        // token instead of fetching again.
        val jwtToken = synchronized(this) {
            val token = jwtLocalDataSource.getToken()
            AppLogger.tag("AccessTokenInterceptor").debug("Récupération du JWT local")

            if (token.isNullOrEmpty()) {
                // runBlocking blocks the OkHttp calling thread until the suspend fetch finishes,
                // and it does so while still holding the lock.
                runBlocking { fetchNewToken() }
            } else token
        }

        return if (jwtToken.isNullOrEmpty()) {
            AppLogger.tag("AccessTokenInterceptor").error("Erreur lors de la récupération du token JWT")
            chain.proceed(request)
        } else {
            proceedWithToken(chain, request, jwtToken)
        }
    }

    private fun proceedWithToken(
        chain: Interceptor.Chain,
        request: okhttp3.Request,
        token: String
    ): Response {
        // addHeader appends rather than replaces, so an Authorization header already on the
        // request would stay alongside the new one.
        val authenticatedRequest = request.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .build()
        return chain.proceed(authenticatedRequest)
    }

    private suspend fun fetchNewToken(): String? {
        val result = jwtRemoteDataSource.get().getJWT()
        // Any non-Success result returns null and saves nothing, so the next annotated request
        // tries the remote fetch again.
        if (result is Result2.Success) {
            val newToken = result.value
            AppLogger.tag("AccessTokenInterceptor")
                .debug("Récupération d'un nouveau JWT")
            jwtLocalDataSource.saveToken(newToken)
            return newToken
        }
        return null
    }

    companion object
}
