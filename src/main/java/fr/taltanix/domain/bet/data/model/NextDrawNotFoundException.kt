package fr.taltanix.domain.bet.data.model

/**
 * Technical exception thrown when no next draw is found
 */
class NextDrawNotFoundException(message: String) : IllegalStateException(message)
