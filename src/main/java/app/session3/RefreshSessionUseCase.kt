/*
 * Asks the auth manager to refresh the user session and returns the Boolean it reports.
 */
package app.session3

import auth.AuthManager

class RefreshSessionUseCase(
    private val authManager: AuthManager,
) {
    suspend operator fun invoke(): Boolean = authManager.refreshUserSession()
}
