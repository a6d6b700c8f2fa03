/*
 * Parses a code string. With no "..", it becomes an untrimmed single code. One ".." makes a
 * trimmed interval, so "1 .. 5" gives Interval("1", "5"). More than one ".." throws.
 */
package app.wager.convert

import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.tech.api.draw.wager.model.SelmeFenSplitCodeException

internal fun String.parseCode(): Code {
    val parts = this.split("..")
    return when (parts.size) {
        1 -> Code.Single(parts.first())
        2 -> Code.Interval(parts[0].trim(), parts[1].trim())
        else -> throw SelmeFenSplitCodeException("Erreur dans l'extraction des codes $this")
    }
}
