package account.state

/**
 * Receives the JWT sent by the account page, or the reason it could not be obtained.
 */
interface JwtListener {
    fun onJwtReceived(token: String?)

    fun onJwtError(error: String?)
}
