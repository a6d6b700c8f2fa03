/*
 * Counts the draws a subscription covers and tells whether it covers more than one, with one
 * branch for each subscription kind.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Duration

/**
 * ByHour counts the selected entries across all its period lists. ByWeek multiplies duration by
 * the number of days, so duration 3 with two days gives 6.
 */
fun BetSubscription.countDraws(): Int {
    return when (this) {
        is BetSubscription.ByHour -> periods.values
            .flatten()
            .count { it.isSelected }
        // Noon and evening together count as two draws a day
        is BetSubscription.ByDay -> duration * (if (drawPeriod == BetSubscription.DrawPeriod.NOON_EVENING) 2 else 1)
        is BetSubscription.ByDraw -> duration
        is BetSubscription.ByWeek -> duration * days.size
    }
}

/**
 * A ByDay with duration 1 still counts as multiple when its period is noon and evening.
 */
fun BetSubscription.hasMultipleDraws(): Boolean {
    return when (this) {
        is BetSubscription.ByDay -> duration > 1 || drawPeriod == BetSubscription.DrawPeriod.NOON_EVENING
        is BetSubscription.ByDraw -> duration > 1
        is BetSubscription.ByHour -> {
            duration > 1 || hours.values.sumOf { it.size } > 1
        }
        is BetSubscription.ByWeek -> duration > 1 || days.size > 1
    }
}

/**
 * True when one of the durations is a selected Unlimited one.
 */
fun List<Duration>.hasActiveUnlimited(): Boolean = any { it is Duration.Unlimited && it.isSelected }
