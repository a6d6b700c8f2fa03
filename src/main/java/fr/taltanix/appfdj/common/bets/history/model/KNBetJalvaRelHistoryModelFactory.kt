/*
 * Builds bet history rows with a status-driven date line and a per-draw stake. It also fills the
 * waiting and rejected slots that KNBetHistoryModelFactory leaves null. Every row keeps its action
 * and stays enabled, and none has a profit block or a channel label. dateHelper is injected
 * through Kodein and is used only in getBetHistoryDate.
 */
package fr.taltanix.appfdj.common.bets.history.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.totalBet
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModel
import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol

class KNBetJalvaRelHistoryModelFactory(override val di: DI) : KNBetHistoryModelFactoryProtocol, DIAware {

    // Dependency injection
    private val dateHelper: KNDateHelperProtocol by instance()

    // Interface
    override fun getBetHistoryModel(proxy: KNSelsaRixProxy, action: KNAction): KNBetHistoryModelProtocol {
        // The blocking, waiting and rejected slots each depend on a single status flag: suspended,
        // claimed and cancelled respectively.
        return KNBetHistoryModel(proxy.gameType,
                proxy.id,
                getBetHistoryGameName(proxy).orEmpty(),
                getBetHistoryGameThumbnailUri(proxy).orEmpty(),
                getBetHistoryDate(proxy).orEmpty(),
                getBetHistoryBet(proxy).orEmpty(),
                getBetHistoryProfits(proxy),
                getBetHistoryBlocking(proxy),
                getBetHistoryWaiting(proxy),
                getBetHistoryRejected(proxy),
                isBetHistoryEnabled(proxy),
                getBetHistoryAction(proxy, action),
                getBetHistoryDistributionChannel(proxy))
    }

    fun getBetHistoryAction(proxy: KNSelsaRixProxy, action: KNAction): KNAction? {
        return action
    }

    fun getBetHistoryBet(proxy: KNSelsaRixProxy): String? {
        val totalBet = proxy.totalBet

        // Unlike the standard factory, this text appears even for cancelled bets or missing
        // totals. A null total relies on toStringOrEmpty for its text.
        return "Mise par tirage : ${totalBet.toStringOrEmpty()}"
    }

    fun getBetHistoryBlocking(proxy: KNSelsaRixProxy): String? {
        return if (proxy.status.suspended) "Suspendu"
        else null
    }

    fun getBetHistoryDate(proxy: KNSelsaRixProxy): String? {
        // The label is picked in order: inProgress and claimed both give "Validé", suspended gives
        // "Suspendu", and anything else gives "Résilié".
        val mention = when {
            proxy.status.inProgress -> "Validé"
            proxy.status.claimed -> "Validé"
            proxy.status.suspended -> "Suspendu"
            else -> "Résilié"
        }
        // Closed entries show their close date and all others their creation date. The label and
        // the date are chosen independently, so a closed entry that is still suspended reads
        // "Suspendu le" followed by its close date.
        val date = when {
            proxy.status.closed -> proxy.closeDateV2
            else -> proxy.creationDateV2
        }

        // This pattern has a year but no time. The result is, for example, "Résilié le " followed
        // by the weekday, day, month and year, with the first letter capitalised.
        return "$mention le ${dateHelper.formatDate(date, "EEE. d MMMM yyyy", true).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }}"
    }

    fun getBetHistoryDistributionChannel(proxy: KNSelsaRixProxy): String? {
        return null
    }

    fun getBetHistoryGameName(proxy: KNSelsaRixProxy): String? {
        return proxy.game.name
    }

    fun getBetHistoryGameThumbnailUri(proxy: KNSelsaRixProxy): String? {
        return proxy.game.thumbnailUri
    }

    fun getBetHistoryProfits(proxy: KNSelsaRixProxy): KNProfitModelProtocol? {
      return null
    }

    fun getBetHistoryRejected(proxy: KNSelsaRixProxy): String? {
        return if (proxy.status.cancelled) "Refusé"
        else null
    }

    fun getBetHistoryWaiting(proxy: KNSelsaRixProxy): String? {
        // A claimed entry shows both "Validé" in its date line and "En attente" here.
        return if (proxy.status.claimed) "En attente"
        else null
    }

    fun isBetHistoryEnabled(proxy: KNSelsaRixProxy): Boolean {
        return true
    }
}
