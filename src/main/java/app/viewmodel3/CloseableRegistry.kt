/*
 * Keeps AutoCloseable resources by string key and closes them together in closeAll, with lock
 * guarding the collections.
 */
package app.viewmodel3

internal class CloseableRegistry {
	@Volatile
	private var isClosed = false
	private val lock = Any()
	private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
	private val closeables = LinkedHashSet<AutoCloseable>()

	/**
	 * Null is ignored, and any exception from close is rethrown wrapped in a RuntimeException.
	 */
	private fun closeOrThrow(closeable: AutoCloseable?) {
		when (closeable) {
			null -> return
			else -> try {
				closeable.close()
			} catch (e: Exception) {
				throw RuntimeException(e)
			}
		}
	}

	/**
	 * After closeAll the new resource is closed at once instead of being stored, and reusing a key
	 * closes the one it replaces.
	 */
	fun addCloseable(key: String, closeable: AutoCloseable) {
		if (isClosed) {
			closeOrThrow(closeable)
			return
		}

		val previous = synchronized(lock) {
			keyedCloseables.put(key, closeable)
		}
		closeOrThrow(previous)
	}

	fun closeAll() {
		if (isClosed) return
		isClosed = true
		synchronized(lock) {
			keyedCloseables.values.forEach(::closeOrThrow)
			closeables.forEach(::closeOrThrow)
			closeables.clear()
		}
	}

	fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(lock) {
		@Suppress("UNCHECKED_CAST")
		keyedCloseables[key] as T?
	}
}
