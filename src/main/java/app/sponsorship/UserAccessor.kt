package app.sponsorship

import androidx.lifecycle.asFlow
import app.auth2.ProxyAuthManager
import kotlinx.coroutines.flow.Flow
import sponsorship.SponsorshipModel
import user.User as User2

/**
 * Service responsible for retrieving user-related information for the Sponsorship page.
 *
 * @property authManager Manager for authentication operations
 */
class UserAccessor(
    private val authManager: ProxyAuthManager,
) {
    /**
     * Retrieves the current user's sponsorship profile.
     *
     * @return The sponsorship profile, or null if user not logged in
     */
    fun getProfile(): SponsorshipModel? = getUser()?.sponsorship

    /**
     * Retrieves the current logged-in user.
     *
     * @return Current user, or null if not authenticated
     */
    fun getUser(): User2? = authManager.userData.value

    /**
     * Observes the current authenticated user.
     *
     * @return Flow with current user (or null if not logged in)
     */
    fun observeCurrentUser(): Flow<User2?> = authManager.userData.asFlow()

    /**
     * Checks if user is currently connected.
     *
     * @return true if user is authenticated
     */
    fun isConnected(): Boolean = authManager.isConnected()

    /**
     * Logs out current user.
     */
    fun logout() = authManager.logout()
}
