package app.ui.common

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * True if click can be considered. If false, it should be ignored.
 * When true, the current time is stored so that clicks within the next 500 ms are rejected.
 */
fun AtomicLong.tryAcquireClick(): Boolean {
  // Starting at 0, the first click is accepted; later ones need 500 ms.
  if (SystemClock.elapsedRealtime() - this.get() < 500L) return false

  this.set(SystemClock.elapsedRealtime())
  return true
}
