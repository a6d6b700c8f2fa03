/*
 * Error for missing raffle data; as an IllegalArgumentException subclass it is also caught by
 * handlers for that type.
 */
package fr.taltanix.tech.api.draw.wager.model

class SelmeFenMissingRaffleDataException(message: String) : IllegalArgumentException(message)
