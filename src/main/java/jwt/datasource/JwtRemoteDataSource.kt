package jwt.datasource

import bet.detail.model.Result2

/**
 * Fetches a new access token (JWT) from the server.
 */
interface JwtRemoteDataSource {

    /** The token on success; Pending when the network failed; Error otherwise. */
    suspend fun getJWT(): Result2<String, Any>
}
