/*
 * Derives subscription data from a bet by delegating to the subscription worker. toDemat returns
 * the worker's draw-mask list for the bet's subscription. toDrawNumberDemat returns the worker's
 * duration size only for AMIGO bets and null for every other game.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Maps a [KNBetProxy] subscription into its dematerialized draw data.
 */
internal class KNBetSubscriptionDematMapper(private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol) : KNBetSubscriptionDematMapperProtocol {

    override fun toDemat(bet: KNBetProxy): List<Int> = betSubscriptionWorker.toDrawMasksList(bet.subscription)

    override fun toDrawNumberDemat(bet: KNBetProxy): Int? {
        return if (bet.gameType == KNGameTypeEnum.AMIGO) {
            betSubscriptionWorker.getDurationSize(bet.subscription)
        }
        else null
    }
}
