/*
 * Maps a bet history record to a KNSelsaRixProxy. The public overload picks the matching game from
 * a list and passes it to the per-game overload. That overload builds the status flags from the
 * status, close reason and payment status, and maps child bets recursively. It also gets the game
 * type from the config worker and embeds the JSON of the whole record. The only state is the
 * injected worker and date helper.
 */
package fr.taltanix.appfdj.common.bets.history.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.DistributionChannel
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetAmountProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetBlockingEnum
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetCloseReasonEnum
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistorySelsaRix
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetPaymentStatusEnum
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetStatusEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNSolviVexMapper(override val di: DI) : KNSolviVexMapperProtocol, DIAware {

    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    private fun getDistributionChannel(bet: KNBetHistorySelsaRix): DistributionChannel {
        // Any channel string containing "FDJ_POS" counts as point of sale. A null or any other
        // value counts as online.
        return if (bet.distributionChannel.orEmpty().contains("FDJ_POS"))
            DistributionChannel.POINTOFSELL
        else
            DistributionChannel.ONLINE
    }

    /**
     * Close reason TEC or DRC, or status CANCEL, marks a bet as cancelled. The flags are computed
     * independently, so more than one can be true.
     */
    fun cancelled(bet: KNBetHistorySelsaRix) = bet.closeReason == KNBetCloseReasonEnum.TEC || bet.closeReason ==
            KNBetCloseReasonEnum.DRC
            || bet.status == KNBetStatusEnum.CANCEL

    fun inProgress(bet: KNBetHistorySelsaRix) = bet.status == KNBetStatusEnum.WAITING

    fun paid(bet: KNBetHistorySelsaRix) =
        bet.paymentStatus == KNBetPaymentStatusEnum.CLOSED

    fun suspended(bet: KNBetHistorySelsaRix): Boolean {
        // A bet is suspended when its own payment status is suspended or any direct child's is.
        // When children is null, `== true` yields false.
        return bet.paymentStatus == KNBetPaymentStatusEnum.SUSPENDED || bet.children?.any { it.paymentStatus == KNBetPaymentStatusEnum.SUSPENDED } == true
    }

    /**
     * Children are mapped through this same method with the parent's game, so nested levels
     * recurse to any depth. A null date is passed to toDateTime as an empty string.
     */
    fun toBetProxy(
        bet: KNBetHistorySelsaRix,
        game: KNGameProxy
    ): KNSelsaRixProxy {
        val type = this.gamesConfigWorker.getGameTypeByCodes(
            gameCode = bet.gameCode ?: "",
            offerCode = bet.offerCode ?: ""
        )

        val status = KNBetStatusProxy(
            suspended = this.suspended(bet),
            cancelled = this.cancelled(bet),
            inProgress = this.inProgress(bet),
            paid = this.paid(bet),
            blocking = when (bet.status) {
                KNBetStatusEnum.NOT_CONFIRMED -> KNBetBlockingEnum.WAITING
                KNBetStatusEnum.IDENTITY -> KNBetBlockingEnum.IDENTITY
                else -> null
            }

        )

        val childrens = bet.children?.map { this.toBetProxy(bet = it, game = game) } ?: emptyList()

        // This flag is only true for EURODREAMS bets whose winnings status is exactly
        // "INFO_SUSPENDED" or "SUSPENDED".
        val isWinning = if (type == KNGameTypeEnum.EURODREAMS) {
            bet.amountOut?.winningsStatus == "INFO_SUSPENDED" || bet.amountOut?.winningsStatus == "SUSPENDED"
        } else {
            false
        }

        return KNSelsaRixProxy(
            id = bet.id ?: 0L,
            externalID = bet.externalID ?: "",
            game = game,
            gameType = type,
            creationDateV2 = this.dateHelper.toDateTime(bet.date ?: ""),
            creationDate = bet.date ?: "",
            closeDate = bet.closeTime ?: "",
            status = status,
            bet = bet.amountIn?.value,
            profit = bet.amountOut?.value?.let { value ->
                KNBetAmountProxy(value = value.toLong(), currency = bet.amountOut?.currency ?: "EUR")
            },
            children = childrens,
            isGamification = game.gamification,
            isExceptionalProfit = isWinning,
            json = Json.encodeToString(
                KNBetHistorySelsaRix.serializer(),
                bet
            ),
            distributionChannel = getDistributionChannel(bet)
        )
    }

    override fun toBetProxy(
        bet: KNBetHistorySelsaRix,
        games: List<KNGameProxy>
    ): KNSelsaRixProxy {
        // A match needs both gameCode and offerCode to be equal. Otherwise a bare game is built
        // from the bet's codes, with null codes becoming empty strings.
        val game = games.firstOrNull {
            it.gameCode == bet.gameCode && it.offerCode == bet.offerCode
        } ?: KNGameProxy(gameCode = bet.gameCode ?: "", offerCode = bet.offerCode ?: "")

        return this.toBetProxy(
            bet = bet,
            game = game
        )
    }
}
