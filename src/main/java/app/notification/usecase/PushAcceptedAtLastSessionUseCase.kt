package app.notification.usecase

import android.content.SharedPreferences

/**
 * Remembers on the device whether push notifications were accepted during the last session.
 * False until something was saved.
 */
class PushAcceptedAtLastSessionUseCase(
    private val sharedPreferences: SharedPreferences,
) {
    fun isAccepted(): Boolean =
        sharedPreferences.getBoolean(PUSH_ACCEPTED_AT_LAST_SESSION_KEY, false)

    fun setAccepted(accepted: Boolean) {
        sharedPreferences.edit().putBoolean(PUSH_ACCEPTED_AT_LAST_SESSION_KEY, accepted).apply()
    }

    private companion object {
        const val PUSH_ACCEPTED_AT_LAST_SESSION_KEY = "PUSH_ACCEPTED_AT_LAST_SESSION"
    }
}
