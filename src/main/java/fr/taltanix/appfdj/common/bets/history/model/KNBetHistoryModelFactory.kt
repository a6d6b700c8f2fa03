/*
 * Turns one bet proxy into a KNBetHistoryModel row for the bet history list. getBetHistoryModel
 * calls each getter once and passes the results by position to the model constructor. The getters
 * read the proxy's status flags (cancelled, suspended, blocking, inProgress), game type and
 * distribution channel. dateHelper is injected through Kodein and is used only for the date text.
 * Cancelled bets and bets blocked as WAITING get no action and are disabled, and a cancelled bet
 * also gets no stake text and no profit block.
 */
package fr.taltanix.appfdj.common.bets.history.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import fr.taltanix.appfdj.common.bets.core.data.proxy.DistributionChannel
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetBlockingEnum
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.drawTV
import fr.taltanix.appfdj.common.bets.core.data.proxy.totalBet
import fr.taltanix.appfdj.common.bets.core.data.proxy.totalProfit
import fr.taltanix.appfdj.common.bets.core.data.proxy.hasProfits
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModel
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol

class KNBetHistoryModelFactory(override val di: DI) : KNBetHistoryModelFactoryProtocol, DIAware {

    // Dependency injection
    private val dateHelper: KNDateHelperProtocol by instance()

    // Interface
    override fun getBetHistoryModel(proxy: KNSelsaRixProxy, action: KNAction): KNBetHistoryModelProtocol {
        // Argument order must match KNBetHistoryModel's constructor. The two nulls fill the
        // waiting and rejected slots, which KNBetJalvaRelHistoryModelFactory fills from
        // getBetHistoryWaiting and getBetHistoryRejected.
        return KNBetHistoryModel(proxy.gameType,
            proxy.id,
            getBetHistoryGameName(proxy).orEmpty(),
            getBetHistoryGameThumbnailUri(proxy).orEmpty(),
            getBetHistoryDate(proxy).orEmpty(),
            getBetHistoryBet(proxy),
            getBetHistoryProfits(proxy),
            getBetHistoryBlocking(proxy),
            null,
            null,
            isBetHistoryEnabled(proxy),
            getBetHistoryAction(proxy, action),
            getBetHistoryDistributionChannel(proxy))
    }

    fun getBetHistoryAction(proxy: KNSelsaRixProxy, action: KNAction): KNAction? {
        // EURODREAMS keeps the action whatever its status. Other games get null when cancelled or
        // blocked as WAITING, the same cases for which isBetHistoryEnabled returns false.
        return when(proxy.gameType) {
            KNGameTypeEnum.EURODREAMS -> action
            else -> if (proxy.status.cancelled || proxy.status.blocking == KNBetBlockingEnum.WAITING) null
                else action
        }
    }

    fun getBetHistoryBet(proxy: KNSelsaRixProxy): String {
        val totalBet = proxy.totalBet
        // A missing total or a cancelled bet gives an empty string rather than null.
        return if (totalBet != null && !proxy.status.cancelled) {
            "Mise : ${totalBet.toStringOrEmpty()}"
        }
        else ""
    }

    fun getBetHistoryBlocking(proxy: KNSelsaRixProxy): String? {
        // Branch order sets priority. A bet that is both suspended and cancelled shows the
        // identity text unless drawTV() is true. drawTV() bets skip the identity check and fall
        // through to the cancelled or waiting text.
        return when {
            !proxy.drawTV() && (proxy.status.suspended || proxy.status.blocking == KNBetBlockingEnum.IDENTITY) -> "En attente de vérification d'identité"
            proxy.status.cancelled -> "Prise de jeu annulée"
            proxy.status.blocking == KNBetBlockingEnum.WAITING -> "En attente"
            else -> null
        }
    }

    fun getBetHistoryDate(proxy: KNSelsaRixProxy): String? {
        // The pattern gives abbreviated weekday, day, full month and 24-hour time, and the quoted
        // ':' keeps the colon literal. Only the first character is then upper-cased, so "lun. 3
        // mars 14:05" becomes "Lun. 3 mars 14:05".
        return dateHelper.formatDate(proxy.creationDateV2, "EEE. d MMMM HH':'mm", true).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }

    fun getBetHistoryDistributionChannel(proxy: KNSelsaRixProxy): String? {
        return when {
            // Only point-of-sale bets get a channel label, and every other channel gives null.
            proxy.distributionChannel == DistributionChannel.POINTOFSELL -> "Point de vente"
            else -> null
        }
    }

    fun getBetHistoryGameName(proxy: KNSelsaRixProxy): String? {
        return proxy.game.name
    }

    fun getBetHistoryGameThumbnailUri(proxy: KNSelsaRixProxy): String? {
        return proxy.game.thumbnailUri
    }

    fun getBetHistoryProfits(proxy: KNSelsaRixProxy): KNProfitModelProtocol? {
        val totalProfit = proxy.totalProfit

        return when {
            // The first matching branch wins. There is no profit block for ILLIKO point-of-sale
            // bets with a zero total, for in-progress bets without profits, for cancelled bets, or
            // for any in-progress ILLIKO bet. Every other bet gets a
            // KNBetHistoryProfitModelFactory, which derives its texts from the proxy. For example,
            // a finished ILLIKO point-of-sale bet with totalProfit 0 gives null, while the same
            // bet sold through another channel reaches the last branch.
            totalProfit == 0L && proxy.distributionChannel == DistributionChannel.POINTOFSELL && proxy.gameType == KNGameTypeEnum.ILLIKO -> null
            proxy.status.inProgress && !proxy.hasProfits() -> null
            proxy.status.cancelled -> null
            proxy.status.inProgress && proxy.gameType == KNGameTypeEnum.ILLIKO -> null
            else -> KNBetHistoryProfitModelFactory(proxy)
        }
    }

    fun isBetHistoryEnabled(proxy: KNSelsaRixProxy): Boolean {
        // A row is disabled exactly when the bet is cancelled or blocked as WAITING.
        return when {
            proxy.status.cancelled -> false
            proxy.status.blocking == KNBetBlockingEnum.WAITING -> false
            else -> true
        }
    }
}
