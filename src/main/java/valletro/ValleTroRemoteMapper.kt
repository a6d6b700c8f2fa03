/*
 * Turns an estimated-winnings response into an EstimatedWinnings that holds a headline total, the
 * draw time, an annuity flag, the draw result from DrawResultRemoteMapper and a game-specific
 * prize breakdown. toValleTro first computes the per-category totals. It then either sums them or,
 * when a hidden-winnings index is given, takes the total of that one board. The prize comes from
 * one of four private builders chosen by game. Most of them turn each board into a wager with one
 * cash profit, while EuroDreams groups equal amounts into shares and puts the raffle in a separate
 * profit detail.
 */
package valletro

import app.bet.convert.toCashAmount
import app.bet.convert.sumCashProfits
import app.util5.orZero
import app.winnings3.Prize
import app.winnings3.ProfitDetail
import app.winnings3.ProfitEntry
import app.winnings3.Wager
import winnings.model.EstimatedWinnings
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.Amount
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.Board
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import duration.Duration2
import winnings.mapper.anyHasAnnuityAmount
import winnings.mapper.annuityAmount
import winnings.mapper.annuityDuration
import winnings.mapper.eurTotal
import winnings.mapper.jokerAmounts
import winnings.mapper.jokerTotal
import winnings.mapper.myMillionTotal
import winnings.mapper.raffleTotal
import winnings.mapper.toBoardWinnings
import winnings.mapper.toDrawTime
import winnings.mapper.totalAmountsOf
import winnings.mapper.totalOf

class ValleTroRemoteMapper(
    private val drawResultRemoteMapper: DrawResultRemoteMapper
) {
    fun toValleTro(
        valleTroResponseRemote: ValleTroResponseRemote,
        gameType: MainDrawGameType,
        hiddenWinningsIndex: Int? = null,
    ): EstimatedWinnings {
        // Boards may be null, in which case the grid and option totals stay null and count as zero
        // in totalWinnings; the joker, raffle and My Million totals are read from the response
        // itself.
        val gridsTotalWinnings = valleTroResponseRemote.boards?.totalAmountsOf()
        val optionsTotalWinnings = valleTroResponseRemote.boards?.totalOf()
        val jokerPlusTotalWinnings = valleTroResponseRemote.jokerTotal()
        val rafflesTotalWinnings = valleTroResponseRemote.raffleTotal()
        val myMillionsTotalWinnings = valleTroResponseRemote.myMillionTotal()

        // When hiddenWinningsIndex is set, the five totals above are ignored and the result is
        // that one board's own total, which may be -999.
        val totalWinnings = valleTroResponseRemote.totalWinnings(
            hiddenWinningsIndex = hiddenWinningsIndex,
            gridsTotalWinnings = gridsTotalWinnings,
            optionsTotalWinnings = optionsTotalWinnings,
            jokerPlusTotalWinnings = jokerPlusTotalWinnings,
            rafflesTotalWinnings = rafflesTotalWinnings,
            myMillionsTotalWinnings = myMillionsTotalWinnings,
        )

        // drawTime is null when the response has no intraday draw number.
        val drawTime = valleTroResponseRemote.intradayDrawNumber?.toDrawTime()
        val hasAnnuity = valleTroResponseRemote.boards.anyHasAnnuityAmount()
        val drawResult = drawResultRemoteMapper.toDrawResult(valleTroResponseRemote, gameType)

        return EstimatedWinnings(
            plannedAt = valleTroResponseRemote.drawPlannedAt,
            drawTime = drawTime,
            totalWinnings = totalWinnings,
            hasAnnuity = hasAnnuity,
            drawResult = drawResult,
            prize = buildResultByGame(
                type = gameType,
                totalProfit = totalWinnings,
                jokerPluses = valleTroResponseRemote.jokerAmounts(),
                raffle = valleTroResponseRemote.raffles.flatMap { it.amounts },
                boards = valleTroResponseRemote.boards,
                myMillion = myMillionsTotalWinnings,
            )
        )
    }

    private fun buildResultByGame(
        type: MainDrawGameType,
        totalProfit: Long,
        jokerPluses: List<Long>,
        raffle: List<Amount>,
        boards: List<Board>?,
        myMillion: Long?,
    ): Prize? {
        // KENO_2025, CRESCENDO and AMIGO fall to the else branch, so their estimated winnings
        // carry no prize, while the three Loto types share one builder.
        return when (type) {
            MainDrawGameType.LOTO,
            MainDrawGameType.GRAND_LOTO,
            MainDrawGameType.SUPER_LOTO ->
                buildLotoWinnings(
                    boards = boards,
                    totalProfit = totalProfit,
                    jokerPluses = jokerPluses,
                    raffle = raffle,
                )

            // EuroDreams is the only game whose prize ignores totalProfit; it is built from
            // grouped shares per board plus the raffle.
            MainDrawGameType.EURODREAMS ->
                buildGridsWinnings(
                    boards = boards,
                    raffle = raffle,
                )

            MainDrawGameType.EUROMILLIONS ->
                buildEuromillionsWinnings(
                    boards = boards,
                    totalProfit = totalProfit,
                    myMillion = myMillion,
                    raffle = raffle,
                )

            MainDrawGameType.KENO ->
                buildKenoWinnings(
                    boards = boards,
                    totalProfit = totalProfit,
                    jokerPluses = jokerPluses,
                )

            else -> null
        }
    }

    private fun buildGridsWinnings(
        boards: List<Board>?,
        raffle: List<Amount>?,
    ): Prize.CombinedPrize {
        // Equal Amount values on a board are counted together, so amounts [A, A, B] give two
        // shares, A with count 2 and B with count 1. A board with null amounts gives an empty
        // WagerGroup, and null boards give no wagers.
        val wagers: List<Wager.WagerGroup> = boards
            ?.map { board ->
                val shares = board.amounts
                    ?.groupingBy { it }
                    ?.eachCount()
                    ?.map { it.buildPrizeShare(board) }
                    ?: emptyList()

                Wager.WagerGroup(shares)
            }
            .orEmpty()

        // rafflePrize is null for a null or empty raffle list and otherwise becomes the prize's
        // profitDetail.
        val rafflePrize = buildRafflePrize(raffle)
        // A missing raffle adds 0, and so does a raffle paid as an annuity, which has no cash
        // amount.
        val totalWinnings = wagers.sumOf { it.sumCashProfits() } +
            (rafflePrize?.toCashAmount() ?: 0L)

        return Prize.CombinedPrize(
            wagers = wagers,
            isEstimated = true,
            profitDetail = rafflePrize
        )
    }

    private fun buildEuromillionsWinnings(
        boards: List<Board>?,
        totalProfit: Long,
        myMillion: Long?,
        raffle: List<Amount>?,
    ): Prize.CashPrize {
        // One SingleWager is made per board, in board order, holding that board's winning amount
        // as cash; the My Million total goes in amount and the raffle euro total in drawAmount.
        val wagers: List<Wager.SingleWager> = boards
            ?.map {
                Wager.SingleWager(
                    profit = ProfitDetail.CashProfit(it.toBoardWinnings().winningAmount)
                )
            }
            .orEmpty()

        return Prize.CashPrize(
            wagers = wagers,
            isEstimated = true,
            totalAmount = totalProfit,
            amount = myMillion,
            drawAmount = raffle?.eurTotal()
        )
    }

    private fun buildKenoWinnings(
        boards: List<Board>?,
        totalProfit: Long,
        jokerPluses: List<Long>,
    ): Prize.ListPrize {
        // Each Keno wager carries one board's cash winning, and the joker amounts become the
        // prize's numbers.
        val wagers: List<Wager.KenoWager> = boards
            ?.map {
                Wager.KenoWager(
                    profit = ProfitDetail.CashProfit(it.toBoardWinnings().winningAmount)
                )
            }
            .orEmpty()

        return Prize.ListPrize(
            wagers = wagers,
            isEstimated = true,
            totalAmount = totalProfit,
            numbers = jokerPluses
        )
    }

    private fun buildLotoWinnings(
        boards: List<Board>?,
        totalProfit: Long,
        jokerPluses: List<Long>,
        raffle: List<Amount>?,
    ): Prize.MultiplierPrize {
        // Used by all three Loto types: one MultiWager per board, joker amounts as numbers, and
        // the raffle euro total as drawAmount.
        val wagers: List<Wager.MultiWager> = boards
            ?.map {
                Wager.MultiWager(
                    profit = ProfitDetail.CashProfit(it.toBoardWinnings().winningAmount)
                )
            }
            .orEmpty()

        return Prize.MultiplierPrize(
            wagers = wagers,
            isEstimated = true,
            totalAmount = totalProfit,
            numbers = jokerPluses,
            drawAmount = raffle?.eurTotal()
        )
    }

    // Returns -999 when the grid or option amounts of the board are not all known.
    private fun Board?.totalWinnings(): Long {
        // The grid total is kept only if every amount has a value; a single null value drops it,
        // and the method then returns -999.
        val amountsTotal = if (this?.amounts.orEmpty().all { it.value != null }) {
            this?.amounts?.eurTotal()
        } else {
            null
        }

        // The same rule applies to all option amounts, flattened across options, and when both
        // parts are known the board total is the grid total plus the option total.
        val optionsTotal = if (this?.options.orEmpty().flatMap { it.amounts }.all { it.value != null }) {
            this?.options?.sumOf { it.amounts.eurTotal() }
        } else {
            null
        }

        return if (amountsTotal != null && optionsTotal != null) amountsTotal + optionsTotal else -999
    }

    private fun ValleTroResponseRemote.totalWinnings(
        hiddenWinningsIndex: Int?,
        gridsTotalWinnings: Long?,
        optionsTotalWinnings: Long?,
        jokerPlusTotalWinnings: Long,
        rafflesTotalWinnings: Long,
        myMillionsTotalWinnings: Long,
    ): Long = if (hiddenWinningsIndex != null) {
        // A null boards list gives a null Board with a total of -999: amounts.orEmpty() is empty,
        // so the check passes, but eurTotal is never reached and amountsTotal stays null.
        boards?.get(hiddenWinningsIndex).totalWinnings()
    } else {
        // Example: grids 500, options null, joker 200, raffles 0 and My Million 100 give 500 + 0 +
        // 200 + 0 + 100 = 800.
        gridsTotalWinnings.orZero() +
            optionsTotalWinnings.orZero() +
            jokerPlusTotalWinnings +
            rafflesTotalWinnings +
            myMillionsTotalWinnings
    }

    /**
     * When both the annuity amount and duration are known, the raffle becomes one NoProfit whose
     * count is the number of raffle amounts, so three amounts give count 3; otherwise it becomes a
     * cash profit of the euro total.
     */
    private fun buildRafflePrize(raffle: List<Amount>?): ProfitDetail? {
        return if (!raffle.isNullOrEmpty()) {
            val annuityAmount = raffle.annuityAmount()
            val annuityDuration = raffle.annuityDuration()
            if (annuityAmount != null && annuityDuration != null) {
                ProfitDetail.NoProfit(
                    amount = annuityAmount,
                    duration = annuityDuration,
                    count = raffle.size,
                )
            } else {
                ProfitDetail.CashProfit(raffle.eurTotal())
            }
        } else {
            null
        }
    }

    /**
     * A share paid as an annuity keeps the per-period amount, and the number of identical amounts
     * becomes its count. Any other share takes its own cash amount times its count.
     * The division is always 0, as an estimation does not give it.
     */
    private fun Map.Entry<Amount, Int>.buildPrizeShare(board: Board): ProfitEntry {
        val annuityAmount = this.key.annuityAmount
        val annuityDuration = this.key.annuityDuration

        val profitDetailShare = if (annuityAmount != null && annuityDuration != null) {
            ProfitDetail.NoProfit(
                amount = annuityAmount,
                duration = Duration2(annuityDuration),
                count = this.value,
            )
        } else {
            // Example: an amount seen twice gives the euro total of one copy multiplied by 2.
            ProfitDetail.CashProfit(
                amount = listOf(this.key).eurTotal() * this.value
            )
        }

        return ProfitEntry(
            division = 0,
            profitDetail = profitDetailShare
        )
    }
}
