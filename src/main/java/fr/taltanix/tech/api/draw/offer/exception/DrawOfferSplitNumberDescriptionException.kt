/*
 * Thrown for an invalid split-number description; as an IllegalArgumentException, generic argument
 * handlers also catch it.
 */
package fr.taltanix.tech.api.draw.offer.exception

class DrawOfferSplitNumberDescriptionException(message: String) : IllegalArgumentException(message)
