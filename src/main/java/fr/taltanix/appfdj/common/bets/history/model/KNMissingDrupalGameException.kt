/*
 * Declares an internal exception that carries only a message string.
 */
package fr.taltanix.appfdj.common.bets.history.model

internal class KNMissingDrupalGameException(message: String) : Exception(message)
