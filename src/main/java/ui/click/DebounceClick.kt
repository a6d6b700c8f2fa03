/*
 * Wraps an action so that a burst of calls runs it once, duration milliseconds after the last
 * call.
 */
package ui.click

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun debounceClick(
        coroutineScope: CoroutineScope,
        duration: Long = 400L,
        action: () -> Unit
): () -> Unit {
        var job: Job? = null

        return {
                // Each call restarts the wait; with the 400 ms default, calls at 0 and 300 ms run
                // the action once, at 700 ms.
                job?.cancel()
                job = coroutineScope.launch {
                        delay(duration)
                        action()
                }
        }
}
