/*
 * Encodes a BetEdms as its grid list, a semicolon, then its subscription encoded by
 * JokerPlusEncoder. Each grid becomes its main numbers, the letter 'D' and its dream numbers, and
 * grids are separated by commas.
 */
package app.bet.format2

import app.bet.encoding.JokerPlusEncoder
import fr.taltanix.appfdj.common.core.utils.format2Digits
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetGrid

internal class EdmsDatamatrixBuilder{
    fun build(bet: BetEdms<*>) = formatNumbers(bet) +
                ";" +
                JokerPlusEncoder.encodeSubscription(bet.subscription)


    /**
     * An empty grid list gives an empty first field, so the result then begins with the semicolon.
     */
    private fun formatNumbers(bet: BetEdms<*>) = if (bet.grids.isEmpty()) ""
    else bet.grids.joinToString(",", transform = EdmsGridFormatter)

    private object EdmsGridFormatter:(BetGrid.Edms)->CharSequence{
        override fun invoke(it: BetGrid.Edms): CharSequence {
            // Each number string goes through Integer.parseInt, which throws NumberFormatException
            // on non-numeric text, then format2Digits; numbers are concatenated with no separator
            // inside a grid.
            return it.numbers.joinToString("", transform = EdmsNumberFormatter) +
                    'D' +
                    (it.dreamNumbers.joinToString(
                transform = EdmsDreamFormatter,
                separator = ""
            ))
        }

        private object EdmsDreamFormatter:(String)->CharSequence{
            override fun invoke(p1: String): CharSequence {
                return Integer.parseInt(p1).format2Digits()                }

        }
        private object EdmsNumberFormatter:(String)->CharSequence{
                override fun invoke(p1: String): CharSequence {
                    return Integer.parseInt(p1).format2Digits()                }
            }
    }
}
