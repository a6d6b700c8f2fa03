package app.ui.common

import android.view.View
import java.util.concurrent.atomic.AtomicLong

/**
 * Wrapper class to ignore successive touch events during a minimum threshold.
 */
class SafeClickListener(
  private val sharedTouchTime: AtomicLong,
  private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {

  override fun onClick(v: View) {
    // All listeners sharing one AtomicLong share the same 500 ms window.
    if (sharedTouchTime.tryAcquireClick()) {
      onSafeCLick(v)
    }
  }
}
