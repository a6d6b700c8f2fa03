package app.ui.extensions

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

/**
 * Safe display metrics fill:
 * - Uses activity.display on API 30+
 * - Falls back to deprecated defaultDisplay otherwise
 */
fun Activity.getDisplayMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    fillDisplayMetrics(metrics)
    return metrics
}

/**
 * On API 30+, a null display leaves outMetrics untouched, so getDisplayMetrics then returns an
 * unfilled DisplayMetrics.
 */
fun Activity.fillDisplayMetrics(outMetrics: DisplayMetrics) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // API 30+
        display?.getRealMetrics(outMetrics)
    } else {
        // API < 30
        windowManager.defaultDisplay.getMetrics(outMetrics)
    }
}
