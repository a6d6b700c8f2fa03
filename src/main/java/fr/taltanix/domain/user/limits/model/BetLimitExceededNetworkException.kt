/*
 * Signals a bet limit failure with no cause or message attached.
 */
package fr.taltanix.domain.user.limits.model

class BetLimitExceededNetworkException : Exception()
