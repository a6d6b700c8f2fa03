/*
 * A click listener that calls onSafeCLick only once the throttle on sharedTouchTime has elapsed,
 * so listeners that share one AtomicLong throttle each other.
 */
package app.ext2

import android.view.View
import java.util.concurrent.atomic.AtomicLong

internal class SafeClickListener(
    private val sharedTouchTime: AtomicLong,
    private val onSafeCLick: (View) -> Unit
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (sharedTouchTime.isThrottleElapsed()) {
            onSafeCLick(v)
        }
    }
}
