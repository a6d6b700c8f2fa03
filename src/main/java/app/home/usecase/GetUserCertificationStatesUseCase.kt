/*
 * Wraps the user details from the auth manager into a certification state, or returns null when
 * there are none.
 */
package app.home.usecase

import app.auth2.ProxyAuthManager
import app.home.UserDataState

class GetUserCertificationStatesUseCase(private val authManager: ProxyAuthManager) {

    fun getCertificationState(): UserDataState? {
        val certificationStates = authManager.getUserDetails() ?: return null
        return UserDataState.UserCertificationState(certificationStates)
    }
}
