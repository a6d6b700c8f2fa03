package timing

import kotlinx.coroutines.delay

/**
 * Makes a step last at least a given time, so that a loader is not shown too briefly.
 */
class Delayer {

    /**
     * Suspends until [minimumDelay] milliseconds have passed since [startTime] (a
     * System.currentTimeMillis value); returns at once when they already have.
     */
    suspend fun awaitMinimumDelay(startTime: Long, minimumDelay: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < minimumDelay) {
            delay(minimumDelay - elapsed)
        }
    }
}
