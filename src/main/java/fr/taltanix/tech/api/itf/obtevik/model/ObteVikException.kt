package fr.taltanix.tech.api.itf.obtevik.model

/**
 * Separate from ObteVikNetworkException, so callers can catch the two apart. It holds only a
 * message, with no cause.
 */
class ObteVikException(message: String) : Exception(message)
