/*
 * Reads the counts in a description such as "Mul 5+2"; any failure becomes
 * DrawOfferSplitNumberDescriptionException.
 */
package app.draw

import fr.taltanix.tech.api.draw.offer.exception.DrawOfferSplitNumberDescriptionException

internal fun String.parseMainNumbers(): Int {
    try {
        // "Mul 5+2" gives 5, and "7" alone also parses.
        return removePrefix("Mul ").split("+").first().toInt()
    } catch (err: Throwable) {
        throw DrawOfferSplitNumberDescriptionException("Erreur dans l'extraction des numéros principaux de '$this'")
    }
}

internal fun String.parseAdditionalNumbers(): Int {
    try {
        // Index 1 needs a "+": "Mul 5+2" gives 2, while "7" throws.
        return removePrefix("Mul ").split("+")[1].toInt()
    } catch (err: Throwable) {
        throw DrawOfferSplitNumberDescriptionException("Erreur dans l'extraction des numéros additionnels $this")
    }
}
