/*
 * Holds the countdown's texts and colors around a required offset end date-time.
 */
package banner2

import java.time.OffsetDateTime

data class Countdown(
    val startText: String?,
    val text: String?,
    val textColor: String?,
    val endDate: OffsetDateTime,
    val endText: String?,
    val timerColor:String?
)
