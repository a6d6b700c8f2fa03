/*
 * Unchecked exception with only a message; IllegalArgumentException handlers also catch it.
 */
package fr.taltanix.tech.api.draw.wager.model

class AddonEumlSelmeFenNotFoundException(message: String) :
    IllegalArgumentException(message)
