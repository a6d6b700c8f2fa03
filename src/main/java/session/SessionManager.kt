/*
 * Counts whole minutes since start() as a flow: start() launches a loop in the given scope that
 * resets the count to 0 and adds one after each minute.
 */
package session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SessionManager(private val coroutineScope: CoroutineScope) {

    companion object {
        /**
         * 60,000 milliseconds.
         */
        private const val ONE_MINUTE = 1 * 60 * 1000L
    }

    private val mutableCount = MutableStateFlow(0)
    val count: Flow<Int> = mutableCount

    private var job: Job? = null

    fun start() {
        // Cancelling any earlier loop first keeps a single counter running, so calling start()
        // twice restarts from 0.
        job?.cancel()
        job = coroutineScope.launch {
            mutableCount.emit(0)
            while(true){
                delay(ONE_MINUTE)
                mutableCount.emit(mutableCount.value + 1)
            }
        }
    }

    fun stop() {
        mutableCount.value = 0
        job?.cancel()
    }
}
