/*
 * Converts two kinds of subscription history record, a summary and a KNZalveLia, into the shared
 * KNSelsaRixProxy, each paired with a game supplied by the caller. The summary overload gets its
 * game type from the games config worker using the game's codes. The KNZalveLia overload converts
 * the record's own gameType and derives a per-draw stake. Both turn date strings into date-times
 * through the date helper. The only state is the two injected dependencies, so calls can come in
 * any order.
 */
package fr.taltanix.appfdj.common.bets.history.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetJalvaRelHistorySummary
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetJalvaRelStatusEnum
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaStatus
import fr.taltanix.appfdj.common.bets.history.data.api.sto.toAmount
import fr.taltanix.appfdj.common.bets.history.data.api.sto.toKNGameType
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Maps both Abo Plus sources onto the shared bet summary proxy, with isBetJalvaRel always set to
 * true.
 */
class KNBetsJalvaRelHistoryMapper(override val di: DI) : KNBetsJalvaRelHistoryMapperProtocol,
    DIAware {

    /**
     * Resolved lazily through Kodein's `by instance()`, so a missing binding only fails the first
     * time a mapping uses it.
     */
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    /**
     * Missing fields fall back to defaults: the id to 0, the template id and dates to empty
     * strings. The V2 dates stay null when the source date is null. Each status value sets at most
     * one of the three flags, and any other status leaves all three false.
     */
    override fun toBetJalvaRelProxy(
        bet: KNBetJalvaRelHistorySummary,
        game: KNGameProxy
    ): KNSelsaRixProxy {
        val type = this.gamesConfigWorker.getGameTypeByCodes(
            gameCode = game.gameCode,
            offerCode = game.offerCode
        )

        return KNSelsaRixProxy(
            id = bet.id ?: 0L,
            externalID = bet.betTemplateId ?: "",
            game = game,
            gameType = type,
            creationDateV2 = bet.startDate?.let { this.dateHelper.toDateTime(it) },
            creationDate = bet.startDate ?: "",
            closeDateV2 = bet.endDate?.let { this.dateHelper.toDateTime(date = it) },
            closeDate = bet.endDate ?: "",
            status = KNBetStatusProxy(
                suspended = bet.status == KNBetJalvaRelStatusEnum.SUSPENDED,
                inProgress = bet.status == KNBetJalvaRelStatusEnum.OPEN,
                closed = bet.status == KNBetJalvaRelStatusEnum.CLOSED
            ),
            bet = bet.amount?.value,
            isJalvaRel = true,
        )
    }

    /**
     * Unlike the summary overload, createdAt is used directly and is expected to be non-null.
     * REJECTED maps to cancelled, and ACTIVATED maps to inProgress.
     */
    override fun toBetJalvaRelProxy(
        betJalvaRel: KNZalveLia,
        game: KNGameProxy
    ): KNSelsaRixProxy {
        // The floor of 1 keeps the division below from failing on an empty drawOfTheWeek. For
        // example, zero draws gives a divisor of 1, and four draws gives 4.
        val addonsCount = betJalvaRel.drawOfTheWeek.size.coerceAtLeast(1)

        var totalAmount = betJalvaRel.stakeAmounts.toAmount()
        // A null addons list adds nothing. Each addon's stake is added to the main stake. For
        // example, 10 plus one addon of 2 over 4 draws gives 12 / 4 = 3, and toLong drops any
        // fraction.
        betJalvaRel.addons?.forEach { addon ->
            totalAmount += addon.stakeAmounts.toAmount()
        }
        // Total stake (main game plus addons) spread over the weekly draws
        val drawAmount = (totalAmount / addonsCount).toLong()

        // The id is always 0 here. The velsaza id is carried in externalID instead, and
        // closeTime is left unset.
        return KNSelsaRixProxy(
            id = 0,
            externalID = betJalvaRel.id,
            game = game,
            gameType = betJalvaRel.gameType.toKNGameType(),
            creationDateV2 = this.dateHelper.toDateTime(date = betJalvaRel.createdAt),
            creationDate = betJalvaRel.createdAt,
            closeDateV2 = betJalvaRel.closedAt?.let { this.dateHelper.toDateTime(date = it) },
            status = KNBetStatusProxy(
                suspended = betJalvaRel.status == KNZalveLiaStatus.SUSPENDED,
                cancelled = betJalvaRel.status == KNZalveLiaStatus.REJECTED,
                inProgress = betJalvaRel.status == KNZalveLiaStatus.ACTIVATED,
                claimed = betJalvaRel.status == KNZalveLiaStatus.CLAIMED,
                closed = betJalvaRel.status == KNZalveLiaStatus.CLOSED
            ),
            bet = drawAmount,
            isJalvaRel = true,
        )
    }
}
