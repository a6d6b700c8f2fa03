package auth

import bet.detail.model.Result2
import javax.inject.Provider
import jwt.datasource.JwtLocalDataSource
import jwt.datasource.JwtRemoteDataSource
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 on a request sent with a JWT: fetches a new token, saves it and sends the request
 * again with it, once.
 */
class JwtAuthenticator(
    private val jwtRemoteDataSource: Provider<JwtRemoteDataSource>,
    private val jwtLocalDataSource: JwtLocalDataSource
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        val sentToken = request.header(HEADER_AUTHORIZATION)
            ?.removePrefix(BEARER_PREFIX)
            ?: return null
        // A request that was already sent again after a 401 is not retried a second time.
        if (response.priorResponse != null) return null

        val newToken = synchronized(this) {
            val savedToken = jwtLocalDataSource.getToken()
            // Another thread already refreshed the token while this one waited.
            if (!savedToken.isNullOrEmpty() && savedToken != sentToken) {
                savedToken
            } else {
                jwtLocalDataSource.clear()
                runBlocking { fetchNewToken() }
            }
        } ?: return null

        return request.newBuilder()
            .header(HEADER_AUTHORIZATION, BEARER_PREFIX + newToken)
            .build()
    }

    private suspend fun fetchNewToken(): String? {
        val result = jwtRemoteDataSource.get().getJWT()
        if (result is Result2.Success) {
            AppLogger.tag(TAG).debug("Récupération d'un nouveau JWT après un refus")
            jwtLocalDataSource.saveToken(result.value)
            return result.value
        }
        AppLogger.tag(TAG).error("Erreur lors du renouvellement du token JWT")
        return null
    }

    private companion object {
        const val TAG = "JwtAuthenticator"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val BEARER_PREFIX = "Bearer "
    }
}
