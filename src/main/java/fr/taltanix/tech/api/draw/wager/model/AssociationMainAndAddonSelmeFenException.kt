/*
 * Unchecked exception with only a message; any catch of IllegalArgumentException also catches it.
 */
package fr.taltanix.tech.api.draw.wager.model

class AssociationMainAndAddonSelmeFenException(message: String) : IllegalArgumentException(
    message
)
