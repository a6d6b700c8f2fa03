/*
 * Unchecked exception with only a message; callers catching IllegalArgumentException also
 * intercept it.
 */
package fr.taltanix.tech.api.draw.wager.model

class SelmeFenSplitCodeException(message: String) : IllegalArgumentException(message)
