/*
 * Reads the current session state from the wrapped AuthManager on each call.
 */
package auth

import auth.AuthManager
import certification.CertificationStates

class AuthHolder(private val authManager: AuthManager) {
    fun getSession(): CertificationStates? {
        return authManager.getUserDetails()
    }
}
