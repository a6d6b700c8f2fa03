package statistics

import app.prefs.PreferenceStore

class NotifyMeStorage(private val preferencesDataSource: PreferenceStore) {

    /**
     * @return True if "notify me" has already been clicked
     */
    fun isNotifyMeClicked(): Boolean {
        return preferencesDataSource.getBoolean(KEY, defaultValue = false)
    }

    private companion object {
        /**
         * Must equal the KEY in NotifyMeWriter, or a stored click is never read back.
         */
        const val KEY = "statistics_user_clicked_notify_me"
    }
}
