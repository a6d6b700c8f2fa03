package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import com.soywiz.klock.DateTime

/**
 * Builds subscription choices for a game. getPeriodDrawDay returns null when the config has no
 * next draw day.
 */
interface KNBetSubscriptionMapperProtocol {

    /**
     * Initializes a [KNBetSubscriptionProxy] with data passed in parameter
     */
    fun toSubscriptionProxy(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        selectedDrawMasks: List<Int>
    ): KNBetSubscriptionProxy

    /**
     * Get the draw day associated to the period [period] element passed in parameter
     * with original [betConfig.nextDrawDay]
     */
    fun getPeriodDrawDay(
        betConfig: KNBetStateConfigProxy,
        period: KNMaskProxy,
        duration: Int
    ): DateTime?
}
