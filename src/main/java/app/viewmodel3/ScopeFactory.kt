package app.viewmodel3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Falls back to an empty context when no main dispatcher is available.
internal fun createCoroutineScope(): CloseableCoroutineScope {
	// Either exception means no main dispatcher. Launches then use Dispatchers.Default, and
	// SupervisorJob keeps one child's failure from cancelling its siblings.
	val dispatcher: CoroutineContext = try {
		Dispatchers.Main.immediate
	} catch (_: NotImplementedError) {
		EmptyCoroutineContext
	} catch (_: IllegalStateException) {
		EmptyCoroutineContext
	}
	return CloseableCoroutineScope(dispatcher + SupervisorJob())
}
