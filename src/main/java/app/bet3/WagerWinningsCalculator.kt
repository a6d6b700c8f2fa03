/*
 * Turns remote wager data into Winnings: a grand total plus a map from each resulted draw id to a
 * Prize variant, or to null. The build methods group board winnings by draw, turn per-entry totals
 * into wager objects and wrap them in the Prize type for that game. Amigo, Crescendo and EDMS add
 * up the grand total from each built prize. Loto, Keno and EuroMillions instead sum every board
 * winning of the main and add-on wagers up front. Add-on draws are matched to main draws by
 * position in resultedDrawIds. When a draw result names a raffle winset and division, those
 * winnings are kept out of the per-entry totals and reported on their own. For EDMS this split
 * only happens when the feature use case is enabled.
 */
package app.bet3

import app.bet.convert.getTotalAmount
import app.feature.SimpleFeatureUseCase
import app.util5.orZero
import app.wager.convert.groupWinningsByDivision
import app.wager.convert.groupWinningsByDrawId
import app.wager.convert.groupWinningsExcludingDivision
import app.wager.convert.sumAllWinnings
import app.wager.convert.sumEurAmounts
import app.wager.convert.sumWinningsByDivision
import app.wager.convert.totalAmount
import app.wager.convert.totalOrNull
import app.wager.convert.totalsPerEntry
import app.wager.convert.totalsPerEntryExcludingDivision
import app.winnings3.Prize
import app.winnings3.Prize.CombinedPrize
import app.winnings3.Prize.FixedPrize
import app.winnings3.Prize.ListPrize
import app.winnings3.Prize.MultiplierPrize
import app.winnings3.Prize.PrizeBonus
import app.winnings3.ProfitDetail
import app.winnings3.ProfitDetail.CashProfit
import app.winnings3.ProfitDetail.NoProfit
import app.winnings3.ProfitEntry
import app.winnings3.Wager.AmigoWager
import app.winnings3.Wager.CrescendoWager
import app.winnings3.Wager.KenoWager
import app.winnings3.Wager.MultiWager
import app.winnings3.Wager.SingleWager
import app.winnings3.Wager.WagerGroup
import app.winnings3.Winnings
import duration.Duration2
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote
import fr.taltanix.tech.api.draw.wager.model.remote.DrawWinning
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.Prize as DrawPrize
import lottery.draw.PrizeResult
import lottery.draw.PrizeResult.DivisionResult.AnnuityDivisionResult
import lottery.draw.PrizeResult.DivisionResult.CashDivisionResult
import lottery.draw.util.findDrawResult

/**
 * Its only state is the feature use case, which buildEdmsResult queries twice per draw.
 */
class WagerWinningsCalculator(
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
) {

    // Gains du pari additionnel pour le tirage de même rang que celui du pari principal
    private fun winningsForResultedDraw(
        addonWagerRemote: SelmeFenRemote?,
        drawIdIndex: Int,
    ): Map<Int, List<DrawWinning>>? {
        // Callers turn a null result into zero through orZero and into null per-entry lists
        // through safe calls.
        if (addonWagerRemote == null) return null
        // Matching is by position: index 2 of the main wager's resultedDrawIds reads index 2 of
        // the add-on's list. Both lists must therefore be in the same order, and a shorter add-on
        // list gives null for the extra draws.
        val drawId = addonWagerRemote.resultedDrawIds?.getOrNull(drawIdIndex) ?: return null
        return addonWagerRemote.boards.groupWinningsByDrawId(drawId)
    }

    /**
     * Each draw becomes a FixedPrize of AmigoWager cash entries, and the grand total is built from
     * each prize's getTotalAmount.
     */
    fun buildAmigoResult(amigoWagerRemote: SelmeFenRemote): Winnings {
        // This is mutated inside the associateWith lambda, which runs eagerly, so the value is
        // complete before Winnings is built.
        var totalAmount = 0L
        // If a draw id is duplicated, the lambda runs for each copy and adds to totalAmount each
        // time, while the map keeps only the last prize for that id.
        val prizes = amigoWagerRemote.resultedDrawIds.associateWith { drawId ->
            val selmeFen = amigoWagerRemote.boards.groupWinningsByDrawId(drawId)
            val selmeFenGroups =
                selmeFen.totalsPerEntry().map { AmigoWager(CashProfit(it)) }
            val totalWinnings = selmeFen.totalAmount()
            FixedPrize(
                wagers = selmeFenGroups,
                totalAmount = totalWinnings
            ).also { prize -> totalAmount += prize.getTotalAmount() }
        }
        return Winnings(totalAmount, prizes)
    }

    /**
     * Same flow as buildAmigoResult, but each draw is wrapped in a PrizeBonus of CrescendoWager
     * entries.
     */
    fun buildCrescendoResult(crescendoWagerRemote: SelmeFenRemote): Winnings {
        var totalAmount = 0L
        val prizes = crescendoWagerRemote.resultedDrawIds.associateWith { drawId ->
            val selmeFen =
                crescendoWagerRemote.boards
                    .groupWinningsByDrawId(drawId)
            val selmeFenGroups =
                selmeFen.totalsPerEntry().map { CrescendoWager(CashProfit(it)) }
            val totalWinnings = selmeFen.totalAmount()
            PrizeBonus(
                wagers = selmeFenGroups,
                totalAmount = totalWinnings
            ).also { prize -> totalAmount += prize.getTotalAmount() }
        }
        return Winnings(totalAmount, prizes)
    }

    /**
     * The grand total is every Loto and Joker+ board winning across all draws, so it still counts
     * draws whose prize ends up null.
     */
    fun buildLotoJokerPlusResult(
        lotoWagerRemote: SelmeFenRemote,
        jokerPlusWagerRemote: SelmeFenRemote?,
        draws: List<DrawResult2>,
    ): Winnings {
        val totalLotoAmount = lotoWagerRemote.boards.sumAllWinnings()
        val totalJokerAmount =
            jokerPlusWagerRemote?.boards?.sumAllWinnings().orZero()
        val totalAmount = totalLotoAmount + totalJokerAmount
        val prizes =
            lotoWagerRemote.resultedDrawIds.withIndex().associate { (drawIdIndex, drawId) ->
                val drawResultLoto = findDrawResult(
                    draws,
                    drawId
                ) as? DrawResult2
                // A draw id with no DrawResult2 in draws is kept in the map with a null prize
                // rather than dropped.
                if (drawResultLoto == null) {
                    drawId to null
                } else {
                    val raffleWinsetId =
                        drawResultLoto.raffleWinning?.winsetId
                    val raffleDivisionId =
                        drawResultLoto.raffleWinning?.divisionId
                    // A prize is built only when the draw result has both raffle ids. A draw
                    // without a raffle maps to null here, whereas the EuroMillions path still
                    // builds a prize in that case.
                    if (raffleWinsetId != null && raffleDivisionId != null) {
                        val lotoSelmeFen =
                            lotoWagerRemote.boards
                                .groupWinningsByDrawId(drawId)
                        // The raffle amount is reported separately as exceptionalPrize and is
                        // excluded from the per-entry totals. bonusTotal is taken from
                        // lotoSelmeFen, not from the raffle-excluded lotoWinnings.
                        val totalRaffleAmount =
                            lotoWagerRemote.boards
                                .sumWinningsByDivision(
                                    drawId,
                                    raffleWinsetId,
                                    raffleDivisionId
                                )
                        val lotoWinnings =
                            lotoSelmeFen
                                .totalsPerEntryExcludingDivision(
                                    drawId,
                                    raffleWinsetId,
                                    raffleDivisionId
                                )
                        val jokerPlusPrizePool =
                            winningsForResultedDraw(jokerPlusWagerRemote, drawIdIndex)
                        // Example: the Loto boards win 50 on this draw, 20 of it in the raffle
                        // division, and Joker+ wins 10. The per-entry totals then sum to 30,
                        // drawAmount is 20 and totalAmount is 60.
                        val totalWinnings =
                            lotoSelmeFen.totalAmount() + jokerPlusPrizePool?.totalAmount().orZero()
                        val selmeFenGroups =
                            lotoWinnings.map { MultiWager(CashProfit(it)) }
                        // The Joker+ per-entry totals go into numbers, which is null when there is
                        // no Joker+ draw at this index.
                        drawId to MultiplierPrize(
                            wagers = selmeFenGroups,
                            totalAmount = totalWinnings,
                            numbers = jokerPlusPrizePool?.totalsPerEntry(),
                            drawAmount = totalRaffleAmount
                        )
                    } else {
                        drawId to null
                    }
                }
            }
        return Winnings(totalAmount, prizes)
    }

    /**
     * Uses the same up-front total as Loto but needs no draw results and has no raffle handling,
     * so every resulted draw id gets a ListPrize.
     */
    fun buildKenoJokerPlusResult(
        kenoWagerRemote: SelmeFenRemote,
        jokerPlusWagerRemote: SelmeFenRemote?,
    ): Winnings {
        val totalKenoAmount = kenoWagerRemote.boards.sumAllWinnings()
        val totalJokerAmount =
            jokerPlusWagerRemote?.boards?.sumAllWinnings().orZero()
        val totalAmount = totalKenoAmount + totalJokerAmount
        val prizes = kenoWagerRemote.resultedDrawIds.withIndex().associate { (drawIdIndex, drawId) ->
            val selmeFen =
                kenoWagerRemote.boards
                    .groupWinningsByDrawId(drawId)

            val selmeFenGroup = selmeFen.totalsPerEntry()
                .map { KenoWager(CashProfit(it)) }
            val totalWinnings = selmeFen.totalAmount()

            val jokerPlusSelmeFen = winningsForResultedDraw(jokerPlusWagerRemote, drawIdIndex)

            // The draw total adds the matching Joker+ draw's total, or zero when there is none.
            drawId to ListPrize(
                wagers = selmeFenGroup,
                totalAmount = totalWinnings + jokerPlusSelmeFen?.totalAmount().orZero(),
                numbers = jokerPlusSelmeFen?.totalsPerEntry()
            )
        }
        return Winnings(totalAmount, prizes)
    }

    /**
     * Combines EuroMillions and MyMillion per draw; a draw id with no EumlDrawResult in draws maps
     * to null.
     */
    fun buildEumlMyMillionResult(
        eumlWagerRemote: SelmeFenRemote,
        myMillionWagerRemote: SelmeFenRemote?,
        draws: List<EumlDrawResult>,
    ): Winnings {
        // As in the Loto path, this total counts all boards whether or not their draw's prize is
        // null.
        val totalEumlAmount = eumlWagerRemote.boards.sumAllWinnings()
        val totalMyMillionAmount =
            myMillionWagerRemote?.boards?.sumAllWinnings().orZero()
        val totalAmount = totalEumlAmount + totalMyMillionAmount
        val prizes =
            eumlWagerRemote.resultedDrawIds.withIndex().associate { (drawIdIndex, drawId) ->
                val eumlDrawResult = findDrawResult(
                    draws,
                    drawId
                ) as? EumlDrawResult
                if (eumlDrawResult == null) {
                    drawId to null
                } else {

                    val eumlSelmeFen =
                        eumlWagerRemote.boards
                            .groupWinningsByDrawId(drawId)

                    val raffleExceptionalWinning =
                        eumlDrawResult.raffleExceptionalWinning
                    val raffleWinsetId =
                        raffleExceptionalWinning?.winsetId
                    val raffleDivisionId =
                        raffleExceptionalWinning?.divisionId

                    // A raffle that is present but lacks winsetId or divisionId gives a null prize.
                    // With no raffle at all, the prize is still built, with full per-entry totals
                    // and no exceptionalPrize.
                    if (raffleExceptionalWinning != null &&
                        (raffleWinsetId == null || raffleDivisionId == null)
                    ) {
                        drawId to null
                    } else {

                        // The !! operators are reached only when a raffle is present, and the
                        // check above has already returned null if either id was missing, so both
                        // ids are non-null here.
                        val totalRaffleAmount =
                            if (raffleExceptionalWinning != null) {
                                eumlWagerRemote.boards
                                    .sumWinningsByDivision(
                                        drawId,
                                        raffleWinsetId!!,
                                        raffleDivisionId!!
                                    )
                            } else null

                        // The repeated null checks let the compiler smart-cast the ids; the result
                        // is the same as testing for the raffle alone.
                        val eumlWinnings =
                            if (raffleExceptionalWinning != null &&
                                raffleWinsetId != null && raffleDivisionId != null
                            ) {
                                eumlSelmeFen.totalsPerEntryExcludingDivision(
                                    drawId,
                                    raffleWinsetId,
                                    raffleDivisionId
                                )
                            } else {
                                // Without a raffle, the per-entry totals are complete and
                                // drawAmount stays null.
                                eumlSelmeFen.totalsPerEntry()
                            }

                        val myMillionPrizePool =
                            winningsForResultedDraw(myMillionWagerRemote, drawIdIndex)
                        // Le montant total est calculé avec Euromillion + MyMillion
                        val totalWinnings =
                            eumlSelmeFen.totalAmount() + myMillionPrizePool?.totalAmount().orZero()

                        val readableEumlSelmeFen =
                            eumlWinnings.map { SingleWager(CashProfit(it)) }
                        // amount takes the MyMillion draw's totalOrNull value and is null when
                        // there is no MyMillion draw at this index.
                        drawId to Prize.CashPrize(
                            wagers = readableEumlSelmeFen,
                            totalAmount = totalWinnings,
                            amount = myMillionPrizePool?.totalOrNull(),
                            drawAmount = totalRaffleAmount
                        )
                    }
                }
            }
        return Winnings(totalAmount, prizes)
    }

    /**
     * Like Amigo, the grand total is built from each CombinedPrize. Grid entries are resolved
     * against the draw result's division results rather than from raw amounts alone.
     */
    fun buildEdmsResult(
        edmsWagerRemote: SelmeFenRemote,
        draws: List<EdmsDrawResult>,
    ): Winnings {
        var totalAmount = 0L
        val prizes = edmsWagerRemote.resultedDrawIds.associateWith { drawId ->
            (findDrawResult(draws, drawId) as? EdmsDrawResult)?.run {
                val raffleWinsetId =
                    raffleExceptionalWinning?.winsetId
                val raffleDivisionId =
                    raffleExceptionalWinning?.divisionId

                if (raffleExceptionalWinning != null &&
                    (raffleWinsetId == null || raffleDivisionId == null)
                ) {
                    null
                } else {
                    // With the feature off or no raffle ids, the raffle winnings stay inside the
                    // ordinary grid groups.
                    val drawWagers =
                        edmsWagerRemote.boards
                            .run {
                                // Calcul des gains de grilles sans la raffle
                                if (isRaffleEdmsEnabledUseCase.isEnabled() &&
                                    raffleWinsetId != null && raffleDivisionId != null
                                ) {
                                    groupWinningsExcludingDivision(
                                        drawId,
                                        raffleWinsetId,
                                        raffleDivisionId
                                    )
                                } else {
                                    groupWinningsByDrawId(drawId)
                                }
                            }
                    // This holds only the raffle division's winnings. It is null when the feature
                    // is off or the raffle ids are absent, which leaves profitDetail null.
                    val drawWagersRaffle =
                        edmsWagerRemote.boards
                            .run {
                                if (isRaffleEdmsEnabledUseCase.isEnabled() &&
                                    raffleWinsetId != null && raffleDivisionId != null
                                ) {
                                    groupWinningsByDivision(
                                        drawId,
                                        raffleWinsetId,
                                        raffleDivisionId
                                    )
                                } else null
                            }

                    // Each group of board winnings becomes one WagerGroup, matched against the
                    // division results in shares.boards.
                    val wagerGroups =
                        drawWagers.values.map { v ->
                            buildGridWinnings(shares.boards, v)
                        }
                    CombinedPrize(
                        wagers = wagerGroups,
                        profitDetail = drawWagersRaffle?.resolveRafflePrize(
                            drawResultEdms = this,
                            raffleDivisionId = raffleDivisionId
                        )
                    ).also { prize -> totalAmount += prize.getTotalAmount() }
                }
            }
        }
        return Winnings(totalAmount, prizes)
    }

    /**
     * Builds one WagerGroup from a group of board winnings and the draw's division results.
     */
    private fun buildGridWinnings(
        winningBoards: List<PrizeResult.DivisionResult>,
        gridWinnings: List<DrawWinning>,
    ): WagerGroup {
        // Every division result whose id equals a winning's division yields an entry; a winning
        // with no matching division yields none. Cash divisions take the euro sum of that winning.
        // Annuity divisions take the result's amount and duration, plus a count of winnings in the
        // group for that division. distinctBy then keeps the first entry per division, so cash
        // winnings of 5 and 7 in the same division give one entry of 5.
        return gridWinnings.flatMap { boardWinning ->
            winningBoards.filter { it.divisionId == boardWinning.division }
                .map { division ->
                    ProfitEntry(
                        division = boardWinning.division,
                        profitDetail = when (division) {
                            is CashDivisionResult -> CashProfit(
                                amount = boardWinning.amounts
                                    .sumEurAmounts()
                            )

                            is AnnuityDivisionResult -> NoProfit(
                                amount = division.annuityAmount,
                                duration = Duration2(division.annuityDuration.value),
                                count = gridWinnings
                                    .count { it.division == division.divisionId }
                            )
                        }
                    )
                }
        }
            .distinctBy { it.division }
            .run(::WagerGroup)
    }

    /**
     * Derives the raffle profit from the draw's raffle prize type rather than from each winning. A
     * cash prize uses the euro sum of the first winning only. An annuity prize uses the draw's
     * amount and duration, plus a count of winnings in raffleDivisionId across the whole map. Any
     * other prize type, or an empty map, gives null.
     */
    private fun Map<Int, List<DrawWinning>>.resolveRafflePrize(
        drawResultEdms: EdmsDrawResult,
        raffleDivisionId: Int?,
    ): ProfitDetail? = values.flatten().firstNotNullOfOrNull { boardWinning ->
        when (val division = drawResultEdms.raffleExceptionalWinning) {
            is DrawPrize.DivisionPrize.CashPrize -> CashProfit(
                amount = boardWinning.amounts
                    .sumEurAmounts()
            )

            is DrawPrize.DivisionPrize.AnnuityPrize -> NoProfit(
                amount = division.amount,
                duration = division.duration,
                count = values.flatten()
                    .count { it.division == raffleDivisionId }
            )

            else -> null
        }
    }
}
