package app.bet.subscription

import app.bet.convert.slotsPerDay
import java.time.DayOfWeek
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import kotlin.math.ceil
import kotlin.math.min

/**
 * Draw masks are packed one nibble (4 bits) per day, the lowest nibble being the last day added.
 */
object SubscriptionMasks {

    /**
     * Construit la liste des masques de tirage d'une souscription par jour : un quartet par jour (au plus une semaine),
     * chacun portant le masque de la drawPeriod de la souscription.
     * @param subscription souscription par jour
     *
     * @return liste des masques, un item par semaine entamée de la durée
     */
    fun buildDayMasks(subscription: BetSubscription.ByDay): List<Int> {
        val lastMask = subscription.drawPeriod.slotsPerDay()
        // One list item per started week. For example, a duration of 10 gives ceil(10 / 7) = 2
        // items, and a duration of 0 gives an empty list.
        val listSize = ceil(subscription.duration.toDouble().div(DayOfWeek.values().size)).toInt()
        var currentPeriodMask = 0x0
        // At most 7 nibbles (28 bits), so the mask fits in an Int. Each item repeats this same
        // mask, whatever the remaining days.
        for (day in 0 until min(subscription.duration, DayOfWeek.values().size)) {
            currentPeriodMask = currentPeriodMask shl 4
            currentPeriodMask = currentPeriodMask or lastMask
        }

        return List(listSize) { currentPeriodMask }
    }

    /**
     * Construit la liste des masques d'une souscription par semaine : un quartet par jour choisi, répété pour chaque semaine de la durée.
     */
    fun buildWeekMasks(subscription: BetSubscription.ByWeek): List<Int> {
        var currentPeriodMask = 0
        subscription.days.forEach {
            // mon: day=1 masque = 0100
            currentPeriodMask += (1 shl (((it - 1) * 4 + 2)))
        }

        return List(subscription.duration) { currentPeriodMask }
    }

    /**
     * Identifie le BetSubscription.DrawPeriod à partir de sa valeur numérique
     */
    fun toDrawTime(drawMask: Int): BetSubscription.DrawPeriod {
        var count = drawMask
        // Shifts down to the highest nibble. For example, 0x44 becomes 0x4, which maps to EVENING.
        // Zero or negative masks fall to NOON_EVENING.
        while (count > 0x10) {
            count = count shr 4
        }

        return when (count) {
            0x2 -> BetSubscription.DrawPeriod.NOON
            0x4 -> BetSubscription.DrawPeriod.EVENING
            else -> BetSubscription.DrawPeriod.NOON_EVENING
        }
    }

    /**
     * Calcule le nombre de quartets du masque de tirage
     */
    fun countDraws(drawMask: Int): Int {
        // Starts at 1, so 0 counts as one draw. For example, 0x444 gives 3.
        var nrDraws = 1
        var actual = drawMask
        while (actual > 0x10) {
            actual = actual shr 4
            nrDraws++
        }

        return nrDraws
    }

}
