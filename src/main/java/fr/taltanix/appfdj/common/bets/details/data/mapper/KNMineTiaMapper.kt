/*
 * Turns bet data into KNBetProxy values and builds the details page model. toMineTiaProxy takes a
 * subscription bet and keeps two copies: a closed one with the full amount as the details, and a
 * single-draw one whose amount is split over every subscribed draw, wrapped with the draw count.
 * Each format method maps one source (a Bingo bet, an Illiko bet or an Illiko history entry) onto
 * KNBetProxy, and the methods share no state.
 */
package fr.taltanix.appfdj.common.bets.details.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawsProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProfitProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toDrawDayIndexKeno
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

internal class KNMineTiaMapper : KNMineTiaMapperProtocol {
    override fun toMineTiaProxy(
        bet: KNBetProxy,
        history: KNSelsaRixProxy
    ): KNMineTiaProxy {
        // Number of draws the subscription covers, the duration size times the selected period
        // sum; for example, 4 and 2 give 8. It later divides the amount and becomes the draw
        // total.
        val count = bet.subscription.durationSize() * bet.subscription.selectedPeriodSum()
        // Kept as the details entry with the original subscription and full amount, and only
        // marked closed.
        val details = bet.copy(
            status = bet.status.copy(closed = true)
        )

        // Shadows the parameter, so every later use of bet in this method, including bet.draws
        // below, reads this copy. It drops the subscription and keeps one draw's share: an amount
        // of 800 over 8 draws gives 100.
        val bet = bet.copy(
            subscription = KNBetSubscriptionProxy(),
            amount = bet.amount / count,
        )

        // drawDayIndex falls back to 1 when there is no first draw period or it yields no Keno day
        // index.
        val draw = KNMineTiaDrawProxy(
            bet,
            KNBetDrawProxy(
                drawResult = KNDrawResultProxy(
                    drawnAt = bet.draws.firstDrawDateV2,
                    drawDayIndex = bet.draws.firstDrawPeriod?.toDrawDayIndexKeno()?: 1
                )
            )
        )

        val draws = KNMineTiaDrawsProxy(draw, total = count)
        return KNMineTiaProxy(
            history,
            details,
            draws,
            KNMineTiaPageEnum.DETAILS
        )
    }

    override fun formatIllikoBet(history: KNSelsaRixProxy): KNBetProxy {
        // Only the first child counts, and no children or a null child bet give 0. With
        // history.bet 200 and a first child bet of 50, amount is 250 and obteVikAmount is 50.
        val obteVikAmount = history.children.firstOrNull()?.bet ?: 0L
        return KNBetProxy(
            gameType = history.gameType,
            amount = (history.bet ?: 0L) + obteVikAmount,
            validationDateV2 = history.creationDateV2,
            validationDate = history.creationDate,
            betId = history.id.toString(),
            status = history.status,
            draws = KNBetDrawsProxy(
                globalProfit = KNBetProfitProxy(totalProfit = history.profit?.value)
            ),
            gamification = null,
            obteVikAmount = obteVikAmount
        )
    }

    /**
     * Copies the Bingo fields straight across; the draws keep their id and dates, and totalProfit
     * becomes the global profit.
     */
    override fun formatBingoBet(betBingoProxy: KNBetBingoProxy): KNBetProxy {
        return KNBetProxy(
            gameType = betBingoProxy.gameType,
            betId = betBingoProxy.betId,
            amount = betBingoProxy.amount,
            receiptNumber = betBingoProxy.receiptNumber,
            cards = betBingoProxy.cards,
            validationDateV2 = betBingoProxy.validationDateV2,
            validationDate = betBingoProxy.validationDate,
            status = betBingoProxy.status,
            draws = KNBetDrawsProxy(
                id = betBingoProxy.draws.id,
                firstDrawDateV2 = betBingoProxy.draws.firstDrawDateV2,
                firstDrawDate = betBingoProxy.draws.firstDrawDate,
                lastDrawDate = betBingoProxy.draws.lastDrawDate,
                lastDrawDateV2 = betBingoProxy.draws.lastDrawDateV2,
                globalProfit = KNBetProfitProxy(betBingoProxy.draws.totalProfit)
            )
        )
    }

    /**
     * Unlike the summary overload, the amount is copied as is and is not summed with
     * obteVikAmount.
     */
    override fun formatIllikoBet(betIllikoProxy: KNBetIllikoProxy): KNBetProxy {
        // The draws carry only the global profit, and the other draw fields keep their defaults.
        return KNBetProxy(
            gameType = betIllikoProxy.gameType,
            betId = betIllikoProxy.betId,
            amount = betIllikoProxy.amount,
            obteVikAmount = betIllikoProxy.obteVikAmount,
            validationDateV2 = betIllikoProxy.validationDateV2,
            validationDate = betIllikoProxy.validationDate,
            status = betIllikoProxy.status,
            draws = KNBetDrawsProxy(
                globalProfit = KNBetProfitProxy(totalProfit = betIllikoProxy.totalProfit)
            ),
            gamification = betIllikoProxy.gamification
        )
    }
}
