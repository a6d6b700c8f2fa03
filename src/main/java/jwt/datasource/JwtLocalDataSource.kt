package jwt.datasource

/**
 * Keeps the access token (JWT) on the device between requests.
 */
interface JwtLocalDataSource {

    /** The saved token, or null when none is saved. */
    fun getToken(): String?

    fun saveToken(token: String)

    fun clear()
}
