package biometric2

/**
 * Available authentication actions.
 */
sealed class AuthAction {
    /** Available simple actions. */
    sealed class SimpleAction : AuthAction() {
        /** Login action. */
        data object Login : SimpleAction()
    }

    /**
     * Simple payload action.
     * @param payload The carried payload.
     */
    class PayloadAction(val payload: String) : AuthAction()
}
