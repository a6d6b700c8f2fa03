/*
 * Stores one URL under a single preference key. hasWinningUrl checks that the key is present, and
 * winningUrl returns null when nothing has been stored.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit

class WinningUrlStore(
    private val sharedPreferences: SharedPreferences,
) {

    fun hasWinningUrl(): Boolean {
        return sharedPreferences.contains("PassVirementGagnantUrl")
    }

    fun setWinningUrl(url: String) {
        sharedPreferences.edit { putString("PassVirementGagnantUrl", url) }
    }

    val winningUrl: String? get() = sharedPreferences.getString("PassVirementGagnantUrl", null)
}
