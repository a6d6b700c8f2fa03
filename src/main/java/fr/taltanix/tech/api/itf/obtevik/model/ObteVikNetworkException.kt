package fr.taltanix.tech.api.itf.obtevik.model

/**
 * Kept apart from ObteVikException so network failures can be handled on their own. It holds
 * no cause.
 */
class ObteVikNetworkException(message: String) : Exception(message)
