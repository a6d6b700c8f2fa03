/*
 * Contract for producing a subscription model from a bet in preparation, its next draw time and
 * optional announced draws.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import com.soywiz.klock.DateTime as NextDraw

interface KNBetPreparationSubscriptionModelFactoryProtocol
{
    fun getBetPreparationSubscriptionModel(
        betProxy: KNBetPreparationProxy,
        nextDraw: NextDraw?,
        nextDrawsEuml: List<KNDrawAnnounceProxy>?
    ): KNBetPreparationSubscriptionModelProtocol
}
