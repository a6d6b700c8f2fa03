/*
 * Signals that a bet limit was exceeded, optionally wrapping the underlying cause.
 */
package fr.taltanix.domain.user.limits.model

class BetLimitExceededException(cause: Throwable? = null) : Exception(cause)
