package auth.login.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Represent the state of an authentication attempt.
 */
sealed class AuthAttemptState {
    // Make sure value is consumable just once
    private val consumed = AtomicBoolean(true)
    /**
     * Only the first call returns true. Subclasses are classes, not objects, so each attempt gets
     * its own flag.
     */
    fun consume() = consumed.getAndSet(false)

    // Process has started
    class Pending : AuthAttemptState()

    class Elapsed(val elapsedMinutes: Int) : AuthAttemptState()

    // Process has expired
    class Expired : AuthAttemptState()

    // Authentication cancelled
    class Cancelled : AuthAttemptState()
}
