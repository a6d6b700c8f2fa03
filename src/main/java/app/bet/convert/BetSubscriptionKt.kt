package app.bet.convert

import java.time.DayOfWeek
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult
import lottery.draw.DrawTime
import lottery.draw.KenoDrawResult
import fr.taltanix.domain.bet.data.model.bet.BetSubscription

/**
 * Groups CrescendoDrawResult list by day and gets hours for each day
 * Returns a map with day index (0, 1, 2, ...) as key and list of hours as value
 */
fun List<CrescendoDrawResult>.groupHoursByDayOfYear(): Map<Int, List<Int>> {
    // Keys are positions in ascending dayOfYear order, not the days themselves: draws on days 40,
    // 41 and 45 give keys 0, 1 and 2. Only dayOfYear is compared, so the year is ignored.
    val uniqueDaysOfYear = map { it.plannedAt.dayOfYear }.distinct().sorted()
    return uniqueDaysOfYear.mapIndexed { index, dayOfYear ->
        val hoursForDay = filter { it.plannedAt.dayOfYear == dayOfYear }
            .map { it.plannedAt.hour }
        // Hours keep input order and duplicates.
        index to hoursForDay
    }.toMap()
}

/**
 * Groups draw results by day of week and returns the pattern
 * Returns a Pair<Int, List<Int>> where:
 * - First element is the recurrence count (number of times each day appears on average)
 * - Second element is the list of unique days of week (1 = Monday, 7 = Sunday)
 */
fun List<DrawResult>.groupByDayOfWeek(): Pair<Int, List<Int>> {
    val allDaysOfWeek = map { it.plannedAt.dayOfWeek }
    val uniqueDaysOfWeek = allDaysOfWeek.toSet()
    // Integer division truncates: 7 draws over 3 distinct days gives 2. An empty list gives 0
    // instead of dividing by zero.
    val recurrenceCount = if (uniqueDaysOfWeek.isNotEmpty()) allDaysOfWeek.size / uniqueDaysOfWeek.size else 0
    // Days come in order of first occurrence, not sorted.
    val daysOfWeek = uniqueDaysOfWeek.map { it.toIsoDayNumber() }
    return Pair(recurrenceCount, daysOfWeek)
}

/**
 * Converts DayOfWeek to ISO day number (1 = Monday, 7 = Sunday)
 */
fun DayOfWeek.toIsoDayNumber(): Int = when (this) {
    DayOfWeek.MONDAY -> 1
    DayOfWeek.TUESDAY -> 2
    DayOfWeek.WEDNESDAY -> 3
    DayOfWeek.THURSDAY -> 4
    DayOfWeek.FRIDAY -> 5
    DayOfWeek.SATURDAY -> 6
    DayOfWeek.SUNDAY -> 7
}

// An empty list counts as evening only
fun List<KenoDrawResult>.subscriptionForSlots(): BetSubscription.DrawPeriod = when {
    all { it.drawSession == DrawTime.EVENING } -> BetSubscription.DrawPeriod.EVENING
    all { it.drawSession == DrawTime.NOON } -> BetSubscription.DrawPeriod.NOON
    else -> BetSubscription.DrawPeriod.NOON_EVENING
}

fun List<KenoDrawResult>.countEffectiveSlots() = when {
    // Integer division: a mixed list of 5 results counts 2 slots.
    subscriptionForSlots() == BetSubscription.DrawPeriod.NOON_EVENING -> size / 2
    else -> size
}
