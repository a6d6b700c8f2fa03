/*
 * Persists two raw strings, consents and purposes, in a private SharedPreferences file, without
 * parsing them.
 */
package consents

import android.content.Context
import android.content.SharedPreferences

internal class ConsentStorage(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A key that was never saved reads as an empty string. Writes use apply, which updates memory
     * at once and writes to disk in the background.
     */
    var consents: String
        get() = prefs.getString(KEY_CONSENTS, null) ?: ""
        set(value) {
            prefs.edit().putString(KEY_CONSENTS, value).apply()
        }

    var purposes: String
        get() = prefs.getString(KEY_PURPOSES, null) ?: ""
        set(value) {
            prefs.edit().putString(KEY_PURPOSES, value).apply()
        }

    companion object {
        private const val PREFS_NAME = "io.piano.android.consents"
        private const val KEY_CONSENTS = "consents"
        private const val KEY_PURPOSES = "purposes"
    }
}
