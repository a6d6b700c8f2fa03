/*
 * Internal exception visible only within its module, always built with a message.
 */
package fr.taltanix.domain.draw.result.pagingsource.exception

internal class DrawResultHistoryErrorException(message: String) : Exception(message)
