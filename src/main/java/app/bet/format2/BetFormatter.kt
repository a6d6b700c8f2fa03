package app.bet.format2

import app.bet.encoding.JokerPlusEncoder
import app.util5.toFlag
import fr.taltanix.appfdj.common.core.utils.format2Digits
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/**
 * Datamatrix grid data of a Loto bet, laid out like the other game builders of this package.
 */
internal class BetFormatter {
    /**
     * Layout is every grid joined by ',', then ';' and the encoded Joker+, then ';' and the
     * encoded subscription. With no grid, the output starts with ';'.
     */
    fun format(bet: BetLoto<*>): String = formatNumbers(bet) +
            ";" +
            JokerPlusEncoder.encodeJokerPlus(bet.jokerPluses) +
            ";" +
            JokerPlusEncoder.encodeSubscription(bet.subscription)

    private fun formatNumbers(bet: BetLoto<*>) = if (bet.grids.isEmpty()) ""
    else bet.grids.joinToString(",", transform = LotoGridFormatter)

    private object LotoGridFormatter : (BetGrid.Loto) -> CharSequence {
        override fun invoke(it: BetGrid.Loto): CharSequence {
            // A grid is its numbers, 'C', its chance numbers, 'O', then the option flag (only a
            // classic grid can carry the option), with no separators.
            return it.numbers.joinToString("", transform = LotoNumberFormatter) +
                    'C' + it.chancesNumbers.joinToString("", transform = LotoNumberFormatter) +
                    'O' + ((it as? BetGrid.Loto.Classic)?.isOption ?: false).toFlag()
        }

        private object LotoNumberFormatter : (String) -> CharSequence {
            override fun invoke(number: String): CharSequence {
                return Integer.parseInt(number).format2Digits()
            }
        }
    }
}
