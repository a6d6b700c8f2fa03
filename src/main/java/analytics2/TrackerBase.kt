/*
 * Base for trackers: only start must be implemented; other hooks do nothing and name is empty.
 */
package analytics2

import android.app.Activity
import app.webview2.WebViewBridge

abstract class TrackerBase {
    open val name: String
        get() = ""

    abstract fun start()

    open fun onActivityCreated(activity: Activity) { }
    open fun onActivityStarted(activity: Activity) { }

    open fun onAppStart(runner: WebViewBridge) { }
    open fun onAppStop(runner: WebViewBridge) { }
}
