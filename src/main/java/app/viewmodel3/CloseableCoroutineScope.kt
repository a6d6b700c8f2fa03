/*
 * A coroutine scope usable as an AutoCloseable, where close cancels the Job in its context and
 * with it the coroutines started in this scope.
 */
package app.viewmodel3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
	AutoCloseable,
	CoroutineScope {
	override fun close() {
		coroutineContext.cancel()
	}
}
