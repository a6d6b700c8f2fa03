/*
 * Adapts java.time.Duration timeouts to the millisecond-based coroutine timeout functions by
 * converting through toSafeMillis.
 */
package app.timeout

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Non-positive durations become 0, and anything up to one millisecond becomes 1, so a 300
 * microsecond timeout still gets a real wait instead of truncating to 0.
 */
private fun Duration.toSafeMillis(): Long {
    return when {
        this <= Duration.ZERO -> 0L
        this <= ChronoUnit.MILLIS.duration -> 1L
        // Durations beyond Long.MAX_VALUE milliseconds are clamped instead of overflowing in toMillis()
        seconds >= 9223372036854775L &&
            (seconds != 9223372036854775L || nano >= 807000000) -> Long.MAX_VALUE
        else -> toMillis()
    }
}

internal suspend fun <T> withTimeout(
    duration: Duration,
    block: suspend CoroutineScope.() -> T
): T {
    return withTimeout(duration.toSafeMillis(), block)
}

internal suspend fun <T> withTimeoutOrNull(
    duration: Duration,
    block: suspend CoroutineScope.() -> T
): T? {
    return withTimeoutOrNull(duration.toSafeMillis(), block)
}
