/*
 * Passes logging out to the auth manager as one invokable call.
 */
package app.session3

import auth.AuthManager

class LogoutUseCase(private val authManager: AuthManager) {

    operator fun invoke() {
        authManager.logout()
    }
}
