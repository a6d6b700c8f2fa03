/*
 * Reads the platform SDK extension version, calling SdkExtensions only on API 30 or higher and
 * returning 0 on older devices.
 */
package sdk.version

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionVersion {

    fun getExtensionVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            ExtensionVersionHolder.getExtensionVersion()
        else
            0

    // Only touched on API 30+, where SdkExtensions exists
    private object ExtensionVersionHolder {
        fun getExtensionVersion(): Int =
            SdkExtensions.getExtensionVersion(1000000)
    }

}
