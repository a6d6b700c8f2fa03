package auth.login.state

/**
 * The result of the authentication process upon launching the app
 */
enum class AuthResult {
    // Authentication has been carried out successfully
    SUCCESS,
    // User deliberately cancelled the authentication, or session was timed out
    ABORTED,
    // Authentication has failed, we should seek other authentication means
    FAILURE,
    // The authentication can not be performed in current device state (e.g. no biometry support, or no PIN code)
    // We are missing authentication data or has invalid parameter in arguments
    UNAVAILABLE
    /**
     * These four names also appear as the last four entries of AuthFlowStep.
     */
    ;
}
