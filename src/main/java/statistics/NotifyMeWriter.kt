/*
 * Records that notify me was clicked by storing true in preferences.
 */
package statistics

import app.prefs.PreferenceStore

class NotifyMeWriter(private val preferencesDataSource: PreferenceStore) {

    /**
     * Set "notify me" clicked
     */
    fun setNotifyMeClicked() {
        preferencesDataSource.putBoolean(KEY, true)
    }

    private companion object {
        /**
         * Must match the key NotifyMeStorage reads.
         */
        const val KEY = "statistics_user_clicked_notify_me"
    }
}
