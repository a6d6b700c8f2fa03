// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Activity callbacks the app registers for push; this stand-in has nothing to follow. */
class BatchActivityLifecycleHelper : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
