/*
 * Persists two shake-related flags in a private SharedPreferences file that is opened lazily on
 * first access. isAlreadyShown defaults to false and isShakeEnabled to true, so shaking counts as
 * enabled until it is explicitly turned off.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences

class BetShakeSettings(private val context: Context){

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("BetShakePref", Context.MODE_PRIVATE)
    }

    var isAlreadyShown: Boolean
        get() = prefs.getBoolean(ALREADY_SHOWN, false)
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            prefs.edit().putBoolean(ALREADY_SHOWN, value).apply()
        }

    var isShakeEnabled: Boolean
        get() = prefs.getBoolean(SHAKE_ENABLED, true)
        set(value) {
            prefs.edit().putBoolean(SHAKE_ENABLED, value).apply()
        }

    private companion object {
        private const val ALREADY_SHOWN = "ALREADY_SHOWN"
        private const val SHAKE_ENABLED = "SHAKE_ENABLED"
    }
}
