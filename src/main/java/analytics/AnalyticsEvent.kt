package analytics

import android.content.SharedPreferences

/**
 * The analytics events kept on the device, in the app's shared preferences; provided by
 * StoreModule.
 */
class AnalyticsEvent(
    private val sharedPreferences: SharedPreferences,
)
