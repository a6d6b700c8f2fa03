/*
 * Lets an action through at most once per 500 ms by storing the time of the last accepted call.
 */
package app.ext2

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

/**
 * 重複クリックを防止するため、前回のクリックから 500ms 経過したかをチェックする
 */
internal fun AtomicLong.isThrottleElapsed(): Boolean {
    val diffTime = SystemClock.elapsedRealtime() - get()
    // A rejected call leaves the stored time unchanged.
    if (diffTime < 500L) {
        return false
    }
    set(SystemClock.elapsedRealtime())
    return true
}
