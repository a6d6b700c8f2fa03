/*
 * Exception with only a message, extending IllegalArgumentException, so Java does not force
 * callers to catch it.
 */
package fr.taltanix.tech.api.draw.wager.model

class MainSelmeFenNotFoundException(message: String) : IllegalArgumentException(message)
