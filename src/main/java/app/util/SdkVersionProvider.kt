/*
 * Exposes the device's Android API level, read from Build.VERSION.SDK_INT on each access.
 */
package app.util

import android.os.Build

class SdkVersionProvider {

    val sdkVersion get() = Build.VERSION.SDK_INT

}
