/*
 * Reads the device's ANDROID_ID from secure settings through the given context, returning an empty
 * string when the lookup yields null.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
