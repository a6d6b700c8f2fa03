/*
 * Persists a stored major version string and a first-launch flag in SharedPreferences, reading
 * live values on each get and writing with apply().
 */
package aldatra.georestriction

import android.content.SharedPreferences

class AppVersionPreferences(private val sharedPreferences: SharedPreferences) {

    val majorVersion: String?
        get() = sharedPreferences.getString(KEY_MAJOR_VERSION, null)

    /**
     * Defaults to true until markFirstLaunchDone stores false, so a fresh install reports a first
     * launch.
     */
    val isFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean(FIRST_LAUNCH, true)

    fun setMajorVersion(value: String?) {
        sharedPreferences.edit().putString(KEY_MAJOR_VERSION, value).apply()
    }

    fun markFirstLaunchDone() {
        sharedPreferences.edit().putBoolean(FIRST_LAUNCH, false).apply()
    }

    companion object {

        private const val KEY_MAJOR_VERSION = "majorVersionKey"
        private const val FIRST_LAUNCH: String = "FirstLaunch"

    }

}
