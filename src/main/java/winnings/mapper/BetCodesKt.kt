/*
 * Renders bet codes as strings, with single codes as their value and intervals as from..to, such
 * as 3..7.
 */
package winnings.mapper

import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.Code

internal fun BetCodes<out Code>.toCodeStrings(): List<String> = codes.map { code ->
    when (code) {
        is Code.Single -> code.value
        is Code.Interval -> "${code.from}..${code.to}"
    }
}
