/*
 * Builds bet ticket text fields: Joker+ stakes, a fixed default line and a subscription summary
 * from week draw masks; the functions share no state.
 */
package app.bet.encoding

import app.bet.subscription.SubscriptionMasks
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import kotlin.math.pow
import lottery.format.DrawMaskDecoder

internal object JokerPlusEncoder {

    /**
     * Always yields two comma-separated fields: empty input gives "0,0", a single entry gets ",0"
     * appended, and entries past the second are ignored.
     */
    fun encodeJokerPlus(jokerPluses: List<BetJokerPlus>): String {
        with(StringBuilder()) {
            if (jokerPluses.isEmpty()) return this.append("0,0").toString()
            for (i in 0 until minOf(2, jokerPluses.size)) {
                val jokerPlus = jokerPluses[i]
                // With option set, half the stake is removed before integer division by 100 and
                // "O" follows: 300 with option gives "1O", 250 without option gives "2".
                append(
                    (jokerPlus.selectedStakeValue -
                        if (jokerPlus.option) jokerPlus.selectedStakeValue / 2 else 0L) / 100,
                )
                if (jokerPlus.option) append("O")
                if (jokerPluses.size > 1 && i == 0) append(",")
                if (jokerPluses.size == 1) append(",0")
            }
            return this.toString()
        }
    }

    /**
     * Always yields "1;FDJ;PDJ;0,0000".
     */
    fun encodeDefaultTicket() =
        StringBuilder().apply {
                append(1).apply { append(";") }
                append("FDJ").apply { append(";") }
                append("PDJ").apply { append(";") }
                append("0,0000")
            }
            .toString()

    fun encodeSubscription(subscriptionByWeek: BetSubscription.ByWeek): String {
        val subscriptionMasks = SubscriptionMasks.buildWeekMasks(subscriptionByWeek)

        var sum = 0
        // first() throws on an empty mask list; each decoded draw d adds 2^d, so draws 0 and 2
        // with three masks give "5,3".
        with(DrawMaskDecoder.decodeDrawMask(subscriptionMasks.first().toInt())) {
            for (draw in this) {
                sum += 2.0.pow(draw.toInt()).toInt()
            }

            return StringBuilder()
                .apply { append(sum).apply { append(",") } }
                .apply { append(subscriptionMasks.size) }
                .toString()
        }
    }
}
