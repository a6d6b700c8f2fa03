/*
 * Reads and writes one nullable string in the given SharedPreferences under a fixed key.
 */
package prefs

import android.content.SharedPreferences

/**
 * Storage for the privacy policy value.
 */
class PrivacyPolicyStorage(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val PRIVACY_POLICY_SHARED_PREF_KEY = "PRIVACY_POLICY_SHARED_PREF_KEY"
    }

    /**
     * Returns null when no value has been stored.
     */
    fun getPrivacyPolicy(): String? = sharedPreferences.getString(PRIVACY_POLICY_SHARED_PREF_KEY, null)
    /**
     * apply() saves asynchronously, and putting null removes the key.
     */
    fun setPrivacyPolicy(value: String?) =
        sharedPreferences.edit().putString(PRIVACY_POLICY_SHARED_PREF_KEY, value).apply()

}
