/*
 * Decides whether to authenticate at app launch by combining a persisted on/off setting with an
 * in-memory flag that markLaunchAuthDone sets and resetLaunchAuth clears.
 */
package app.biometric2

import android.content.SharedPreferences

class AuthLaunchPreference(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Held only in memory, so a new instance starts at false and prompts again.
     */
    private var launchAuthDone: Boolean = false

    fun resetLaunchAuth() {
        launchAuthDone = false
    }

    fun setAuthentAtLaunchEnabled(checked: Boolean) {
        sharedPreferences.edit().putBoolean(PREF_AUTHENT_AT_LAUNCH, checked).apply()
    }

    fun isAuthentAtLaunchEnabled(): Boolean =
        sharedPreferences.getBoolean(PREF_AUTHENT_AT_LAUNCH, false)

    fun markLaunchAuthDone() {
        launchAuthDone = true
    }

    fun shouldAuthenticateAtLaunch(): Boolean =
        !launchAuthDone && isAuthentAtLaunchEnabled()

    companion object {
        private const val PREF_AUTHENT_AT_LAUNCH = "isAuthentAtLaunchEnable"
    }
}
