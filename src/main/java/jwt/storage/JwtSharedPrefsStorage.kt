/*
 * Keeps one JWT string in SharedPreferences under a fixed key. getToken returns null when nothing
 * is stored, and saving and clearing use apply, which writes to disk asynchronously.
 */
package jwt.storage

import android.content.SharedPreferences
import jwt.datasource.JwtLocalDataSource

class JwtSharedPrefsStorage(
    private val prefs: SharedPreferences,
) : JwtLocalDataSource {

    companion object {
        private const val JWT_SHARED_PREF_KEY = "JWT_SHARED_PREF_KEY"
    }

    override fun getToken(): String? = prefs.getString(JWT_SHARED_PREF_KEY, null)

    override fun saveToken(token: String) {
        prefs.edit().putString(JWT_SHARED_PREF_KEY, token).apply()
    }
    override fun clear() {
        prefs.edit().remove(JWT_SHARED_PREF_KEY).apply()
    }
}
