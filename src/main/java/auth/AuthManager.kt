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

    /**
     * The player's account id as the back end spells it; null while no one is signed in.
     */
    fun getPlayerId(): String?

    /**
     * The player's purse balance; null while no one is signed in.
     */
    fun getBalance(): Long?

    /**
     * Asks the server again for the player's purse so the next getBalance reads the new amount.
     */
    fun refreshPurse()

    /**
     * Renews the player's session; true when the session is alive afterwards.
     */
    suspend fun refreshUserSession(): Boolean

    /**
     * Forgets the stored session of the player without going through the logout screens.
     */
    fun clearSession()
}
