/*
 * Encodes a BetKeno as three semicolon-separated fields: the grids, the JokerPlus entries encoded
 * by JokerPlusEncoder, and the subscription. Each grid becomes its numbers, 'M' with its stake
 * divided by 100, and 'X' with 2 or 0 for the option, and grids are separated by commas. The
 * subscription field is a draw-period code, a comma and the duration.
 */
package app.bet.format2

import app.bet.encoding.JokerPlusEncoder
import fr.taltanix.appfdj.common.core.utils.format2Digits
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetSubscription.DrawPeriod

internal class KenoDatamatrixBuilder {
    fun build(bet: BetKeno):String{
        return formatNumbers(bet) +
                ";" +
                JokerPlusEncoder.encodeJokerPlus(bet.jokerPluses) +
                ";" +
                formatSubscription(bet)
    }
    private fun formatNumbers(bet: BetKeno): String = if (bet.grids.isEmpty()) ""
        else bet.grids.joinToString(",", transform = KenoGridFormatter)

    private object KenoGridFormatter:(BetGrid.Keno)->CharSequence{
        override fun invoke(it: BetGrid.Keno): CharSequence {
            // Numbers are parsed with Integer.parseInt and rendered with format2Digits,
            // concatenated without separators; the option gives "X2" when set and "X0" otherwise.
            return it.numbers.joinToString("", transform = KenoNumberFormatter) +
                    'M' +
                    it.stake / 100 +
                    'X' +
                    if (it.isOption) "2" else "0"
        }
        private object KenoNumberFormatter:(String)-> CharSequence{
            override fun invoke(p1: String): CharSequence {
                return Integer.parseInt(p1).format2Digits()
            }

        }
    }

    private fun formatSubscription(bet: BetKeno):String
    {
        val sb = StringBuilder()

        // The when over DrawPeriod has no else, so a new period must be given a code here; for
        // example, EVENING with a duration of 4 yields "2,4".
        sb.append(when (bet.subscription.drawPeriod) {
            DrawPeriod.NOON -> 1
            DrawPeriod.EVENING -> 2
            DrawPeriod.NOON_EVENING -> 3
        })
            .append(',')
            .append(bet.subscription.duration)

        return sb.toString()
    }



}
