package app.bet.format2

import fr.taltanix.appfdj.common.core.utils.format2Digits
import fr.taltanix.domain.bet.data.model.bet.BetAmigo

internal class AmigoDatamatrixBuilder {
    /**
     * Output is "numbers;duration;code". With no grid, the first field is empty, so the output
     * starts with ';'.
     */
    fun build(bet: BetAmigo): String {
        return formatNumbers(bet) + ";" +
                bet.subscription.duration + ";" +
                amigoCode(bet)
    }

    // Only the numbers of the first grid are used
    private fun formatNumbers(bet: BetAmigo)= if (bet.grids.isEmpty()) ""
     else bet.grids.first().numbers.joinToString("") { s -> AmigoNumberFormatter(s) }
    private object AmigoNumberFormatter:(String)->CharSequence {
        override fun invoke(p1: String): CharSequence {
            // Integer.parseInt throws NumberFormatException on a non-numeric entry, which fails
            // the whole build.
            return Integer.parseInt(p1).format2Digits()
        }
    }

    // Code of the first grid's stake, 0 for any other stake
    private fun amigoCode(bet: BetAmigo)=when(bet.grids.firstOrNull()?.stake?.toInt()){
        // For example, a stake of 400 gives code 2. toInt truncates before matching.
        200->1
        400->2
        600->3
        800->4
        else -> 0
    }.toString()
}
