/*
 * Exposes a bet's subscription choices during preparation. The durations model is built from the
 * bet's subscription periods, durations and bet preference. The periods model is built from the
 * next draw data. Both are new objects on every read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.DIAware

import com.soywiz.klock.DateTime as NextDraw

class KNBetPreparationSubscriptionModel(
    override val di: DI,
    override val gameType: KNGameTypeEnum,
    private val betProxy: KNBetPreparationProxy,
    private val nextDraw: NextDraw?,
    private val nextDraws: List<KNDrawAnnounceProxy>?
) : KNBetPreparationSubscriptionModelProtocol, DIAware
{
    // <editor-fold desc="KNBetPreparationSubscriptionModelProtocol">
    override val betPreparationSubscriptionDurations: KNBetDurationsModelProtocol
        get()
        {
            // Read again on each access, so changes to the bet's subscription appear in the next
            // durations model built.
            val subscription: KNBetSubscriptionProxy = this.betProxy.bet.subscription
            return KNBetDurationsModel(
                this.di,
                this.gameType,
                subscription.periods,
                subscription.durations,
                this.betProxy.betPreference
            )
        }

    override val betPreparationSubscriptionPeriods: KNBetPeriodsModelProtocol?
        get() = if (this.gameType == KNGameTypeEnum.AMIGO) null
                else KNBetPeriodsModel(di, gameType, betProxy, nextDraw, nextDraws)
    // </editor-fold>
}
