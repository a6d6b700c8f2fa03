/*
 * Exposes clearing the auth manager's session as one invokable call.
 */
package app.session3

import auth.AuthManager

class ClearUserSessionUseCase(private val authManager: AuthManager) {

    operator fun invoke() {
        authManager.clearSession()
    }
}
