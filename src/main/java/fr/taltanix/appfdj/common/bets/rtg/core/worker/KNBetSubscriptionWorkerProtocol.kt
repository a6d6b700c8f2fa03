/*
 * Declares the operations KNBetSubscriptionWorker implements: reading the selected durations and
 * periods of a subscription, projecting draw dates from draw masks, building per-draw masks and
 * toggling selections. Each method receives the subscription or draws it needs as an argument and
 * returns a result, so the implementation keeps no subscription state between calls.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import com.soywiz.klock.DateTime as TzDateTime

interface KNBetSubscriptionWorkerProtocol {
    fun getDurationById(subscription: KNBetSubscriptionProxy, durationId: Int): KNMaskProxy?
    fun getDurationSize(subscription: KNBetSubscriptionProxy): Int
    fun getDurationSizeKeno(subscription: KNBetSubscriptionProxy): Int
    /**
     * In KNBetSubscriptionWorker this is getSelectedPeriodSum multiplied by
     * getSelectedDurationSum, each floored at 1.
     */
    fun getNbDraws(subscription: KNBetSubscriptionProxy): Int
    fun getPeriodSize(subscription: KNBetSubscriptionProxy): Int
    fun getSelectedDurationSum(subscription: KNBetSubscriptionProxy): Int
    fun getSelectedPeriodSum(subscription: KNBetSubscriptionProxy): Int
    fun getSelectedPeriodsDrawDate(subscription: KNBetSubscriptionProxy): TzDateTime?
    fun isKenoDrawEvening(): Boolean
    fun predictDrawDays(nextDrawDate: TzDateTime, currentMask: KNMaskProxy, nbDays: Int): TzDateTime
    /**
     * Takes the mask as a raw Int, while predictDrawDays takes a KNMaskProxy and reads its id.
     */
    fun predictDrawWeeks(nextDrawDate: TzDateTime, currentMask: Int, nbWeeks: Int): TzDateTime
    fun predictDraws(draws: KNBetDrawsProxy, subscription: KNBetSubscriptionProxy): List<TzDateTime>
    fun severalDraws(draws: KNBetDrawsProxy, subscription: KNBetSubscriptionProxy): Boolean
    fun toDrawMasksList(subscription: KNBetSubscriptionProxy): List<Int>
    /**
     * Needs only a duration id, compared against the configured maximum, and no subscription.
     */
    fun toggleJalvaRel(durationId: Int): Boolean
    fun toggleJalvaRelValid(subscription: KNBetSubscriptionProxy, checked: Boolean): KNBetSubscriptionProxy
    fun toggleDurationById(subscription: KNBetSubscriptionProxy, durationId: Int): List<KNMaskProxy>
    fun togglePeriodById(subscription: KNBetSubscriptionProxy, periodId: Int): List<KNMaskProxy>
}
