/*
 * Exposes the device SDK level through an overridable open property.
 */
package core.dispatchers

import android.os.Build

open class AndroidVersion {
    open val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
