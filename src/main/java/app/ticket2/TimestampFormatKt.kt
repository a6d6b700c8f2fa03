/*
 * Formats a time moved ten minutes ahead as days since the Unix epoch, then a comma, then the hour
 * and minute.
 */
package app.ticket2

import app.util5.padTwoDigits
import java.time.OffsetDateTime

internal fun formatTimestamp(time: OffsetDateTime, shouldTurnTimeOn: Boolean = true): String {
    if (!shouldTurnTimeOn) return "0,0000"

    val bcdTime = time.plusMinutes(10)
    val bcdEpoch =
        bcdTime.toInstant().toEpochMilli()
            .div(1000 * 60 * 60 * 24) // convert to days since epoch

    // Hour and minute use the local offset while days come from the UTC instant, so near midnight
    // they can fall on different dates.
    val bcdHour = bcdTime.hour.toLong().padTwoDigits()
    val bcdMinute = bcdTime.minute.toLong().padTwoDigits()

    return "$bcdEpoch,$bcdHour$bcdMinute"
}
