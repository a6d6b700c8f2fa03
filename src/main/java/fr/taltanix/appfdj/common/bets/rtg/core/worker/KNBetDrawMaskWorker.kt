/*
 * Encodes weekly draw schedules as integers with four bits per day, day i (1 to 7) owning bits
 * (i-1)*4 to (i-1)*4+3, and converts between those masks, day numbers, French day names and draw
 * periods. Day lists come from bit 2 of each nibble. Subscription masks repeat one period nibble
 * per day. The counting methods shift by whole nibbles.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum
import fr.taltanix.appfdj.common.core.utils.pluralize

class KNBetDrawMaskWorker : KNBetDrawMaskWorkerProtocol {

    private val falconDays = listOf("Dimanche", "Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi")

    private val stoDays = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

    /**
     * Index 0 is Dimanche; an index outside 0..6 throws IndexOutOfBoundsException.
     */
    override fun getDay(index: Int): String {
      return falconDays[index]
    }

    override fun getDays(
      indexes: List<Int>,
      separator: String,
      moreThanOneElement: Boolean
    ): String {
        return indexes.joinToString(separator) { getDay(it).pluralize(moreThanOneElement) }
    }

    override fun getDaysFromDrawMask(drawMask: Int): List<Int> {
        val result = mutableListOf<Int>()
        for (i in 1..7) {
            // Bit 2 of day i's nibble: day 1 gives 4, day 3 gives 1 shl 10 = 1024.
            val dayMask = 1 shl ((i - 1) * 4 + 2)
            if (dayMask and drawMask == dayMask) {
                result.add(i)
            }
        }

        return result
    }

    override fun getDaysFromDrawMasks(drawMasks: List<Int>): List<Int> {
        return drawMasks.map { getDaysFromDrawMask(it) }.flatten()
    }

    /**
     * Counts the nibbles of the first mask only and scales that by the list size, e.g. [0x444,
     * 0x444] gives 3 * 2 = 6; an empty list gives 0.
     */
    override fun getDaysFromDrawMasksKeno(drawMasks: List<Int>): Int {
        var i = 0
        if (drawMasks.isNotEmpty()) {
            var mask= drawMasks[0]
            while (mask > 0) {
                mask = mask.shr(4)
                i++
            }
            if (drawMasks.size > 1) {
                i *= drawMasks.size
            }
        }
        return i
    }

    override fun getDrawMaskFromDay(day: Int): Int {
        return 1 shl ((day - 1) * 4 + 2)
    }

    fun getDrawMaskFromSubscription(
      drawMaskPeriods: Int,
      nbDaySubscription: Int
    ): Int {
        var drawMask = 0
        for (i in 0 until nbDaySubscription) {
            // Each pass pushes earlier days up one nibble, so periods 4 over 3 days gives 0x444,
            // and zero days gives 0.
            drawMask = drawMask.shl(4) or drawMaskPeriods
        }
        return drawMask
    }

    override fun getDrawMasksFromPeriods(daysIndex: List<Pair<String, Int>>): Int {
        var result = 0
        // Monday is index 0 in this list, so (tuesday, 1) adds 1 shl 5 = 32.
        daysIndex.forEach { (day, moment) ->
            result += 1 shl (stoDays.indexOf(day) * 4 + moment)
        }

        return result
    }

    override fun getDrawMasksFromSubscription(
      drawMaskPeriods: Int,
      nbDaySubscription: Int,
      nbWeekSubscription: Int
    ): List<Int> {
        val result = ArrayList<Int>(nbWeekSubscription)
        for (i in 0 until nbWeekSubscription) {
            result += getDrawMaskFromSubscription(drawMaskPeriods, nbDaySubscription)
        }
        return result
    }

    override fun getDrawNbDaysFromSelection(drawMask: Int): Int {
        var nbDays = 0
        var mask= drawMask

        // Counts the nibbles above the lowest one: 0x444 gives 2, and any mask up to 15 gives 0.
        while (mask > 15) {
            mask = mask.shr(4)
            nbDays++
        }

        return nbDays
    }

    override fun getDrawPeriodFromFalconDrawMask(drawMask: Int): KNBetDrawPeriodEnum? {
        var drawDay = drawMask
        // Shift down to the last day's period bits
        while (drawDay > 15) {
            drawDay = drawDay.shr(4)
        }
        return KNBetDrawPeriodEnum(drawDay)
    }

}
