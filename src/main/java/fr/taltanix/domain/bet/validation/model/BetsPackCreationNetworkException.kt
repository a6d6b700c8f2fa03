/*
 * Exception with no message or cause, told apart only by its type.
 */
package fr.taltanix.domain.bet.validation.model

class BetsPackCreationNetworkException : Exception()
