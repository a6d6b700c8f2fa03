package account.state

/**
 * Receives the replay token sent by the account page, or the reason it could not be obtained.
 */
interface ReplayTokenListener {
    fun onReplayTokenReceived(token: String?)

    fun onReplayTokenError(error: String?)
}
