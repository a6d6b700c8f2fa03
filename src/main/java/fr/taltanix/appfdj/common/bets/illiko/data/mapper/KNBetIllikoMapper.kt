/*
 * Converts a bet summary and optional gamification data into the parcelable Illiko bet model.
 * formatBet copies and defaults the summary's fields. Only when gamification is present does it
 * call formatGamificationIF, which reads the point target from the catalog's gamification config.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.totalBet
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetGamificationIF
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetGamificationProxy
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetIllikoMapper(override val di: DI) : KNBetIllikoMapperProtocol, DIAware {

    private val dateHelper: KNDateHelperProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    private fun formatGamificationIF(gamification: KNBetGamificationIF, summary: KNSelsaRixProxy): KNBetGamificationProxy {
        // Takes the first config entry whose gameCode and offerCode contain the summary's codes;
        // with no match the point total falls back to 0.
        val game = catalogWorker.get().games.illiko.gamificationConfig.properties.find {
            it.gameCode.contains(summary.game.gameCode) && it.offerCode.contains(summary.game.offerCode)
        }
        val totalPoints = game?.maxElements ?: 0
        // Only the first balance entry counts, so an empty list with maxElements 10 yields 0 of 10
        // points.
        val collectedPoints = gamification.balanceList.firstOrNull()?.value ?: 0
        return KNBetGamificationProxy(
            totalPoints = totalPoints,
            collectedPoints = collectedPoints
        )
    }

    override fun formatBet(summary: KNSelsaRixProxy, gamification: KNBetGamificationIF?): KNBetIllikoProxy {

        val gameType = KNGameTypeEnum.ILLIKO
        val betId = summary.id.toString()
        val totalProfit = summary.profit?.value
        // Missing totals become 0 to fit the non-null amount field; totalProfit instead stays null
        // when the summary has no profit.
        val amount = summary.totalBet ?: 0L
        val validationDateV2 = dateHelper.toDateTime(summary.creationDate)
        val validationDate = summary.creationDate
        // Falls back to 0 when there are no children or the first child's bet is null.
        val obteVikAmount = summary.children.firstOrNull()?.bet ?: 0L
        val proxyGamification = if (gamification != null) {
            formatGamificationIF(gamification, summary)
        } else {
            null
        }

        return KNBetIllikoProxy(
            gameType = gameType,
            amount = amount,
            validationDateV2 = validationDateV2,
            validationDate = validationDate,
            betId = betId,
            totalProfit = totalProfit,
            gamification = proxyGamification,
            obteVikAmount = obteVikAmount
        )
    }
}
