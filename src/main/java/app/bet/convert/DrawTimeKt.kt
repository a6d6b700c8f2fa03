/*
 * Tests whether a timestamp lies inside an hours window on its own date, excluding both bounds.
 */
package app.bet.convert

import app.betting.model.HoursPeriod
import java.time.OffsetDateTime

fun HoursPeriod?.isWithinWindow(date: OffsetDateTime): Boolean {
    if (this == null) return false

    // Only hour and minute are replaced, so seconds, nanoseconds and offset come from date.
    val startZonedDateTime = date
        .withHour(start.hour)
        .withMinute(start.minute)

    val endZonedDateTime = date
        .withHour(end.hour)
        .withMinute(end.minute)

    return date.isAfter(startZonedDateTime) && date.isBefore(endZonedDateTime)
}
