/*
 * Wraps SystemClock.elapsedRealtime, milliseconds since boot including deep sleep, behind an
 * instance.
 */
package app.clock

import android.os.SystemClock

class ElapsedClock {
    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
