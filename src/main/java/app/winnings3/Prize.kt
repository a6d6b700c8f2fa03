package app.winnings3

import app.bet.convert.getTotalAmount
import app.bet.convert.hasExceptionalWinnings

/**
 * The winnings of one bet for one draw, by game: the wagers it holds and whether it comes from an
 * estimation rather than from the resulted draw.
 */
sealed class Prize {
    abstract val wagers: List<Wager>
    abstract val isEstimated: Boolean

    /** True when nothing was won: no cash amount and no annuity. */
    val isLost: Boolean
        get() = getTotalAmount() == 0L && !hasExceptionalWinnings()

    /** Amigo: a fixed amount per winning entry. */
    data class FixedPrize(
        override val wagers: List<Wager>,
        val totalAmount: Long,
        override val isEstimated: Boolean = false,
    ) : Prize()

    /** Crescendo. */
    data class PrizeBonus(
        override val wagers: List<Wager>,
        val totalAmount: Long,
        override val isEstimated: Boolean = false,
    ) : Prize()

    /**
     * Loto: numbers holds the Joker+ amounts per entry, drawAmount the raffle amount kept out of
     * the entries.
     */
    data class MultiplierPrize(
        override val wagers: List<Wager>,
        val totalAmount: Long,
        val numbers: List<Long>? = null,
        val drawAmount: Long? = null,
        override val isEstimated: Boolean = false,
    ) : Prize()

    /** Keno: numbers holds the Joker+ amounts per entry. */
    data class ListPrize(
        override val wagers: List<Wager>,
        val totalAmount: Long,
        val numbers: List<Long>? = null,
        override val isEstimated: Boolean = false,
    ) : Prize()

    /**
     * EuroMillions: amount is the My Million amount, drawAmount the raffle amount kept out of the
     * entries.
     */
    data class CashPrize(
        override val wagers: List<Wager>,
        val totalAmount: Long,
        val amount: Long? = null,
        val drawAmount: Long? = null,
        override val isEstimated: Boolean = false,
    ) : Prize()

    /**
     * Eurodreams: one WagerGroup per grid, profitDetail is the raffle's profit, if any. Its total
     * is summed from its cash profits.
     */
    data class CombinedPrize(
        override val wagers: List<Wager.WagerGroup>,
        val profitDetail: ProfitDetail? = null,
        override val isEstimated: Boolean = false,
    ) : Prize()
}
