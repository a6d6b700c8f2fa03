/*
 * Wraps an atomic reference to an optional session and reads the current session's value. The read
 * gives null when no session is held or the session's value is unset, and only Session itself can
 * assign that value.
 */
package ui.layout

import java.util.concurrent.atomic.AtomicReference

@JvmInline
value class SessionHolder<T : Any> private constructor(
	private val currentSessionHolder: AtomicReference<SessionHolder.Session<T>?>
) {
	// Starts without any session
	constructor() : this(AtomicReference(null))
	
	fun currentSession(): T? = currentSessionHolder.get()?.value
	
	private class Session<T : Any> {
		var value: T? = null
			private set
	}
}
