package auth

import bet.detail.model.BetLimit
import certification.CertificationStates

/**
 * The signed-in player as the app sees it: who is connected, their session limits and
 * certification steps, and the calls that end or refresh the session. ProxyAuthManager implements
 * it and hands the calls to the authentication module once it has loaded.
 */
interface AuthManager {

    suspend fun getUserSession(): BetLimit?

    fun logout()

    fun getUserId(): Long?

    fun isPlayerVerified(): Boolean

    fun getUserDisplayName(): String?

    fun getUserToken(): String?

    fun getUserDetails(): CertificationStates?

    fun isConnected(): Boolean

    suspend fun isSessionAlive(): Boolean

    fun preload()

    fun notifyBetEnded()
}
