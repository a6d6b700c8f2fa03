/*
 * Declares the draw mask conversions used to turn bet masks into day lists, day names, counts and
 * periods, and to build masks from day and period choices.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum

@Suppress("unused")
interface KNBetDrawMaskWorkerProtocol {
    fun getDay(index: Int): String
    /**
     * By default the names are joined with a comma and a space and are not pluralized.
     */
    fun getDays(indexes: List<Int>, separator: String = ", ", moreThanOneElement: Boolean = false): String
    fun getDaysFromDrawMask(drawMask: Int): List<Int>
    fun getDaysFromDrawMasks(drawMasks: List<Int>): List<Int>
    fun getDaysFromDrawMasksKeno(drawMasks: List<Int>): Int
    fun getDrawMaskFromDay(day: Int): Int
    fun getDrawMasksFromPeriods(daysIndex: List<Pair<String, Int>>): Int
    fun getDrawMasksFromSubscription(
      drawMaskPeriods: Int,
      nbDaySubscription: Int,
      nbWeekSubscription: Int
    ): List<Int>
    fun getDrawNbDaysFromSelection(drawMask: Int): Int
    fun getDrawPeriodFromFalconDrawMask(drawMask: Int): KNBetDrawPeriodEnum?
}
