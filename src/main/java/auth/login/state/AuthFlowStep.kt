package auth.login.state

/**
 * List of steps possible to run through for authentication
 */
enum class AuthFlowStep {
    UPGRADE_TO_BIOMETRY,
    FALLBACK_TO_MANUAL,
    LOGIN_IN_BACKGROUND,
    USER_DATA_LOADING,
    MUST_AUTHENTICATE,
    NEED_USER_ATTENTION, // e.g. update app, system upgrade, ...
    /**
     * The last four entries match AuthResult by name.
     */
    SUCCESS,
    ABORTED,
    FAILURE,
    UNAVAILABLE
    ;
}
