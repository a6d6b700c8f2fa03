/*
 * Encodes a BetEuml as its grid list, a semicolon, then its subscription encoded by
 * JokerPlusEncoder. Each grid becomes its main numbers, the letter 'E', its star numbers, then the
 * letter 'O' followed by the option flag, and grids are joined with commas.
 */
package app.bet.format2

import app.bet.encoding.JokerPlusEncoder
import app.util5.toFlag
import fr.taltanix.appfdj.common.core.utils.format2Digits
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid

internal class EumlDatamatrixBuilder {
    fun build(bet: BetEuml<*>)= formatNumbers(bet) +
                ";" +
                JokerPlusEncoder.encodeSubscription(bet.subscription)


    /**
     * With no grids the first field is empty and the output starts with the semicolon.
     */
    private fun formatNumbers(bet: BetEuml<*>) = if (bet.grids.isEmpty()) ""
    else bet.grids.joinToString(",", transform = EumlGridFormatter)
    private object EumlGridFormatter: (BetGrid.Euml) -> CharSequence{
        override fun invoke(it: BetGrid.Euml): CharSequence {
            // Numbers and stars are parsed with Integer.parseInt, so a non-numeric entry throws;
            // the option boolean is rendered by toFlag.
            return it.numbers.joinToString("", transform = EumlNumberFormatter) +
                    'E' + it.starNumbers.joinToString(
                transform = EumlStarFormatter,
                separator = ""
            ) + 'O' + it.isOption.toFlag()

        }

        private object EumlNumberFormatter:(String)->CharSequence{
            override fun invoke(number: String): CharSequence {
                return Integer.parseInt(number).format2Digits()
            }
        }
        private object EumlStarFormatter:(String)->CharSequence{
            override fun invoke(p1: String): CharSequence {
                return Integer.parseInt(p1).format2Digits()
            }
        }
    }
}
