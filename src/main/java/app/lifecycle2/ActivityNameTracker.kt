/*
 * Reports the class name of the activity that was resumed most recently, unless an override name
 * is set, in which case the override wins; creating any activity clears that override.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityNameTracker : Application.ActivityLifecycleCallbacks {

    private var overrideName: String? = null
    private var lastActivityName = ""

    /**
     * Before any activity has resumed and with no override, this yields an empty string.
     */
    val currentName: String
        get() =
            overrideName ?: lastActivityName

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        overrideName = null
    }

    override fun onActivityStarted(activity: Activity) {
        // ignored
    }

    override fun onActivityResumed(activity: Activity) {
        // The local class name drops the application package prefix from the activity's class
        // name.
        lastActivityName = activity.localClassName
    }

    override fun onActivityPaused(activity: Activity) {
        // ignored
    }

    override fun onActivityStopped(activity: Activity) {
        // ignored
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // ignored
    }

    override fun onActivityDestroyed(activity: Activity) {
        // ignored
    }
}
