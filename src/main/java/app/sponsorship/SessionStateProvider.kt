package app.sponsorship

import kotlinx.coroutines.flow.Flow
import session.SessionManager

/**
 * Service responsible for managing session state for the Sponsorship page.
 *
 * @property sessionManager Manager for application session state
 */
class SessionStateProvider(
    private val sessionManager: SessionManager,
) {
    /**
     * Observes the current session count.
     *
     * @return Flow with current session count
     */
    fun observeSessionState(): Flow<Int> {
        // The manager's flow is returned itself, with no mapping or buffering here.
        return sessionManager.count
    }

}
