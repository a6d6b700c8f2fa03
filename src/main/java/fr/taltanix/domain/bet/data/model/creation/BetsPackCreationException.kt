/*
 * Exception for a failed bets pack creation, with an optional message and cause.
 */
package fr.taltanix.domain.bet.data.model.creation

class BetsPackCreationException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
