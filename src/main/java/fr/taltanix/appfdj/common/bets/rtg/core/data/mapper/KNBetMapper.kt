/*
 * Turns a raw bet record into the display model: subscription, grids, rejected grids, codes,
 * Joker+ data, amount, status, draw dates, multichances, per-draw profits and a global profit. The
 * short formatBet fills its arguments from the bet and calls the full formatBet, which asks the
 * injected mappers for each sub-part and builds a first KNBetProxy. toDrawsProxy then reads that
 * proxy's subscription and draws to build the per-draw list, so it must run after the first proxy
 * exists. toProfitProxy adds up the per-draw results, and a last copy sets the rejected-draws
 * flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNMineTia
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProfitProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedDurationSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodSum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

/**
 * Holds no mutable state, so one instance can map many bets; the game type it is built with
 * decides the Keno-only and EuroMillions-only branches below.
 */
class KNBetMapper(
    private val gameType: KNGameTypeEnum,
    private val betProperties: KNBetProperties,
    private val betSubscriptionMapper: KNBetSubscriptionMapperProtocol,
    private val betJokerPlusMapper: KNBetJokerPlusMapperProtocol,
    private val betGridMapper: KNBetGridMapperProtocol,
    private val betCodeMapper: KNBetCodeMapperProtocol,
    private val dateHelper: KNDateHelperProtocol,
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol,
    private val betMultichancesMapper: KNBetMultichancesMapperProtocol
) : KNBetMapperProtocol {

    /**
     * Always passed to the subscription mapper, so every mapped bet gets its subscription as an
     * online bet.
     */
    private val betPreference = KNBetPreferenceEnum.ONLINE

    // region Private

    private fun getJokerPlusProfits(
        bet: KNBet,
        codes: List<String>,
        date: String,
        drawNumber: String?
    ): Long? {
        // Sums Joker+ winnings per draw. An entry whose code is in codes adds its own won amount
        // plus its Joker+ amounts; any other entry adds only its Joker+ amounts. Returns null when
        // no entry yields a value.
        return bet.mineTia
            .filter { details ->
                if (drawNumber != null) {
                    // When a draw number is given, entries must match both date and number, which
                    // keeps several draws on the same day apart.
                    details.drawDate == date && details.drawNumber == drawNumber
                } else {
                    details.drawDate == date
                }
            }.mapNotNull { details ->
                if (details.code in codes) {
                    val wonAmount = details.wonAmount?.value
                    // Null when the entry has no Joker+ list. An empty list gives 0, not null.
                    val jokerPlusAmount = details.jokerPlus?.mapNotNull { it.wonAmount?.value }?.sum()
                    // Example: won amount 100 with Joker+ amounts 50 and null gives 100 + 50 =
                    // 150. With no won amount the result is just 50.
                    return@mapNotNull if (wonAmount != null && jokerPlusAmount != null) {
                        wonAmount + jokerPlusAmount
                    } else {
                        wonAmount ?: jokerPlusAmount
                    }
                }
                return@mapNotNull details.jokerPlus?.mapNotNull { it.wonAmount?.value }?.sum()
            }.ifEmpty { null }
            ?.sum()
    }

    /**
     * Totals won amounts of entries whose code is in codes for one draw (date, plus number if
     * given). Returns null rather than 0 when nothing matched or every amount is missing, so
     * callers can tell "no data" from "won nothing".
     */
    private fun getProfits(bet: KNBet, codes: List<String>, date: String, drawNumber: String?): Long? {
        return bet.mineTia
            .filter { details ->
                if (drawNumber != null) {
                    details.code in codes && details.drawDate == date && details.drawNumber == drawNumber
                } else {
                    details.code in codes && details.drawDate == date
                }
            }.mapNotNull { it.wonAmount?.value }
            .ifEmpty { null }
            ?.sum()
    }

    /**
     * Falls back to a default status when there is no history or it has no status.
     */
    private fun getStatus(history: KNSelsaRixProxy?): KNBetStatusProxy {
        return history?.status ?: KNBetStatusProxy()
    }

    /**
     * A draw counts as published once any of its entries has a non-empty result.
     */
    private fun isDrawPublished(betDraws: List<KNMineTia>): Boolean =
        betDraws.any { !it.result.isNullOrEmpty() }

    // endregion

    // region KNBetMapperProtocol

    override fun formatBet(
        bet: KNBet,
        betConfig: KNBetStateConfigProxy,
        history: KNSelsaRixProxy?,
        betPack: KNBetMultichancesPack?
    ): KNBetProxy =
        formatBet(bet, bet.betAmount, bet.betRequest?.drawMasks ?: listOf(), bet.betId, betConfig, history, betPack)

    /**
     * Builds one entry per distinct group key. Entries with no group key are skipped.
     */
    fun toDrawsProxy(bet: KNBet, betProxy: KNBetProxy): List<KNBetDrawProxy> {
        val draws = bet.mineTia
            .filter { it.groupBy != null }
            .groupBy { it.groupBy!! }
            .map { (date, betDraws) ->
                // Group key format: <drawDate>__<drawNumber>
                val (drawDate, drawNumber) = date.split("__").run { get(0) to get(1).ifEmpty { null } }
                // Each category uses its own code list from betProperties, so an entry is only
                // counted under the categories whose codes include it.
                val mainProfit = getProfits(bet, betProperties.code, drawDate, drawNumber)
                val myMillionProfit = getProfits(bet, betProperties.codeMyMillion, drawDate, drawNumber)
                val raffleProfit = getProfits(bet, betProperties.codeRaffle, drawDate, drawNumber)
                val jokerPlusProfit = getJokerPlusProfits(bet, betProperties.codeJokerPlus, drawDate, drawNumber)

                // Total is null only when all four parts are null. Otherwise missing parts count
                // as 0: main 500 with the rest null gives total 500.
                val totalProfit = if (mainProfit == null && myMillionProfit == null &&
                    raffleProfit == null && jokerPlusProfit == null
                ) {
                    null
                } else {
                    (mainProfit ?: 0) +
                            (myMillionProfit ?: 0) +
                            (raffleProfit ?: 0) +
                            (jokerPlusProfit ?: 0)
                }

                val profit = if (totalProfit != null) {
                    KNBetProfitProxy(
                        totalProfit = totalProfit,
                        gridsProfit = mainProfit,
                        jokerPlusProfit = jokerPlusProfit,
                        myMillionProfit = myMillionProfit,
                        raffleProfit = raffleProfit
                    )
                } else {
                    null
                }

                // No profit object is attached when totalProfit is null.
                KNBetDrawProxy(
                    drawResult = KNDrawResultProxy(
                        drawnAt = dateHelper.toDateTime(drawDate),
                        drawDayIndex = if (gameType == KNGameTypeEnum.KENO && drawNumber != null) {
                            // For Keno the draw number becomes the index of the draw within its
                            // day. Every other game, or a key with no number, uses 1.
                            drawNumber.toInt()
                        } else {
                            1
                        }
                    ),
                    definitiveProfitAvailable = isDrawPublished(betDraws),
                    profit = profit
                )
            }.toMutableList()

        val drawsCount = draws.count()
        // The subscription's draw count is compared with the draws found in the bet data.
        val minDraws = betSubscriptionWorker.getNbDraws(betProxy.subscription)
        // Only EuroMillions pads the list with predicted upcoming draws when the subscription
        // covers more draws than the bet data has.
        if (gameType == KNGameTypeEnum.EUROMILLIONS && minDraws > drawsCount) {
            val predictedDraws = betSubscriptionWorker.predictDraws(betProxy.draws, betProxy.subscription)
            // A snapshot, so each predicted date is compared only with draws built from bet data,
            // not with ones added in this loop.
            val existingDraws = draws.toList()
            predictedDraws.forEach { drawnAt ->
                if (existingDraws.none { it.drawResult.drawnAt?.unixMillisLong == drawnAt.unixMillisLong }) {
                    draws.add(
                        KNBetDrawProxy(
                            drawResult = KNDrawResultProxy(drawnAt = drawnAt, drawDayIndex = 1, published = false)
                        )
                    )
                }
            }
        }

        // Mixes real and predicted draws in one order by draw time.
        return draws.sortedBy { it.drawResult.drawnAt }
    }

    /**
     * The total comes from the bet's own won amount, not from summing draws. Each category is
     * summed across draws and stays null when no draw has it.
     */
    fun toProfitProxy(bet: KNBet, drawsProxy: List<KNBetDrawProxy>): KNBetProfitProxy =
        KNBetProfitProxy(
            totalProfit = bet.wonAmount,
            gridsProfit = drawsProxy.mapNotNull { it.profit?.gridsProfit }.ifEmpty { null }?.sum(),
            jokerPlusProfit = drawsProxy.mapNotNull { it.profit?.jokerPlusProfit }.ifEmpty { null }?.sum(),
            myMillionProfit = drawsProxy.mapNotNull { it.profit?.myMillionProfit }.ifEmpty { null }?.sum(),
            raffleProfit = drawsProxy.mapNotNull { it.profit?.raffleProfit }.ifEmpty { null }?.sum()
        )

    /**
     * The draw masks decide the subscription, and the amount is reduced by the rejected grids. A
     * null amount gives 0.
     */
    fun formatBet(
        bet: KNBet,
        amount: Long?,
        drawMasks: List<Int>,
        betId: String?,
        betConfig: KNBetStateConfigProxy,
        history: KNSelsaRixProxy?,
        betPack: KNBetMultichancesPack?
    ): KNBetProxy {
        // Codes from the bet's Joker+ entries win when at least one is non-null. Otherwise the
        // bet's jokerPlusCodes list is used.
        val codes = bet.jokerPlus?.mapNotNull { it.code }?.ifEmpty { null } ?: bet.jokerPlusCodes
        val rejectedGrids = betGridMapper.toRejectedGridsProxy(bet, betConfig)
        // Missing dates become empty strings, so the string fields are never null.
        val firstDrawDate = bet.firstDrawDate.orEmpty()
        val lastDrawDate = bet.lastDrawDate.orEmpty()

        val subscriptionProxy = betSubscriptionMapper.toSubscriptionProxy(betPreference, betConfig, drawMasks)

        // Expected number of draws for the subscription, later checked against the built draw list
        // for Keno.
        val draws: Int = subscriptionProxy.selectedPeriodSum() * subscriptionProxy.selectedDurationSum()
        val grids: List<KNBetGridProxy> = betGridMapper.toGridsProxy(bet, betConfig)
        // Rejected grids are shown with a zero amount, while their original amounts are still used
        // below.
        val rejectedGridsProxy: List<KNBetGridProxy> = rejectedGrids.map { it.copy(amount = 0L) }

        // Amount example: 1000 with rejected grids of 200 and 300 gives 500.
        val proxy = KNBetProxy(
            gameType = gameType,
            grids = grids,
            rejectedGrids = rejectedGridsProxy,
            codes = betCodeMapper.toCodesProxy(bet),
            subscription = subscriptionProxy,
            jokerPlus = betJokerPlusMapper.toBetJokerPlusProxy(bet.betRequest?.jokerPlus, codes),
            amount = if (amount != null) amount - rejectedGrids.sumOf { it.amount.toInt() } else 0L,
            validationDateV2 = dateHelper.toDateTime(bet.validationDate),
            validationDate = bet.validationDate.orEmpty(),
            receiptNumber = bet.receiptNumber.orEmpty(),
            betId = betId.orEmpty(),
            status = getStatus(history),
            draws = KNBetDrawsProxy(
                firstDrawDateV2 = dateHelper.toDateTime(firstDrawDate),
                firstDrawDate = firstDrawDate,
                firstDrawPeriod = bet.firstDraw?.drawMask?.let { KNMaskProxy(mask = it.toInt()) },
                lastDrawDateV2 = dateHelper.toDateTime(lastDrawDate),
                lastDrawDate = lastDrawDate,
                lastDrawPeriod = bet.lastDraw?.drawMask?.let { KNMaskProxy(mask = it.toInt()) }
            ),
            multichances = betPack?.let { betMultichancesMapper.toMultichancesProxy(bet, it) }
                ?: emptyList()
        )

        // Needs the proxy's subscription and draw dates, which is why the proxy is built first and
        // copied afterwards.
        val draw = toDrawsProxy(bet, proxy)
        val proxyWithDraws = proxy.copy(draws = proxy.draws.copy(draws = draw, globalProfit = toProfitProxy(bet, draw)))

        val isPartial = when {
            gameType != KNGameTypeEnum.KENO -> false
            // With no rejected grids, a Keno bet is partial when the amount is missing or differs
            // from the requested amount.
            rejectedGrids.isEmpty() && (amount == null || (bet.betRequest?.amount?.value ?: 0L) != amount) -> true
            // It is also partial when draws exist but their count differs from the expected count,
            // e.g. 5 draws built for 10 expected.
            proxyWithDraws.draws.draws.isNotEmpty() && draws != proxyWithDraws.draws.draws.size -> true
            else -> false
        }

        return proxyWithDraws.copy(rejectedDraws = isPartial)
    }

    // endregion

}
