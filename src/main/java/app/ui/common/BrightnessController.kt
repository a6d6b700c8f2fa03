package app.ui.common

import android.app.Activity
import android.view.WindowManager

/**
 * Reads and sets the brightness of an activity's own window; the system setting is left as is.
 */
object BrightnessController {

    /** The window's brightness, or BRIGHTNESS_OVERRIDE_NONE (-1) while it follows the system. */
    fun getBrightness(activity: Activity): Float = activity.window.attributes.screenBrightness

    fun setBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val layoutParams = window.attributes
        // The attributes must be assigned back to the window for the change to apply.
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
    }

    /** Puts the window at full brightness, for screens shown to be scanned. */
    fun resetBrightness(activity: Activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }
}
