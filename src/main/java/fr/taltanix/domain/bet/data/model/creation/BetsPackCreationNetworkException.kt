/*
 * Bets pack creation failure for network errors, with no message or cause.
 */
package fr.taltanix.domain.bet.data.model.creation

class BetsPackCreationNetworkException : Exception()
