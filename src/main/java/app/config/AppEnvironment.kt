/*
 * Wraps the application and its build config to expose context, resources, a tablet flag read from
 * a boolean resource on each access, and a fixed time zone.
 */
package app.config

import android.app.Application
import android.content.Context
import android.content.res.Resources
import buildconfig.BuildConfig
import java.util.TimeZone

class AppEnvironment(val buildConfig: BuildConfig, val application: Application) {
    val isTablet: Boolean
        get() = application.resources.getBoolean(R.bool.tabletFlag)

    val context: Context
        get() = application

    val resources: Resources
        get() = application.resources

    /**
     * The zone is fixed here, so it does not follow the device's own setting.
     */
    val timeZone: TimeZone
        get() = TimeZone.getTimeZone("Europe/Paris")

    /**
     * Picks the code from the argument, not from the isTablet property, so callers must pass the
     * flag.
     */
    fun getPlatformCode(isTablet: Boolean) = if (isTablet) {
        "AND_TAB_ACME"
    } else {
        "AND_MOB_ACME"
    }

    companion object
}
