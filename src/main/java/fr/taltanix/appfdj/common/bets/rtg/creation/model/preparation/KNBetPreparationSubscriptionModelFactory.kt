/*
 * Creates subscription models for the game type fixed when the factory is built, passing the
 * caller's bet and draw data through unchanged.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.DIAware

import com.soywiz.klock.DateTime as NextDraw

class KNBetPreparationSubscriptionModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum
) : KNBetPreparationSubscriptionModelFactoryProtocol, DIAware
{
    // <editor-fold desc="KNBetPreparationSubscriptionModelFactoryProtocol">
    override fun getBetPreparationSubscriptionModel(
        betProxy: KNBetPreparationProxy,
        nextDraw: NextDraw?,
        nextDrawsEuml: List<KNDrawAnnounceProxy>?
    ): KNBetPreparationSubscriptionModelProtocol
    {
        // The nextDrawsEuml list becomes the model's nextDraws for any game type, not only
        // EuroMillions.
        return KNBetPreparationSubscriptionModel(di, gameType, betProxy, nextDraw, nextDrawsEuml)
    }
    // </editor-fold>

    // <editor-fold desc="KNArgs">
    data class KNArgs(val gameType: KNGameTypeEnum)
    // </editor-fold>
}
