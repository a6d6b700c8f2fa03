/*
 * Turns a count of seconds into display text by splitting it into whole hours, the minutes left
 * within the hour and the seconds left within the minute, with each part passed through
 * format2Digits.
 */
package fr.taltanix.appfdj.common.core.utils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object KNTimerHelper {
    /**
     * @param remainingTime time in seconds
     */
    fun getFormattedRemainingTime(remainingTime: Long): String? {
        val duration = remainingTime.toDuration(DurationUnit.SECONDS)
        val hours = duration.inWholeHours
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()

        val hh = hours.format2Digits()
        val mm = minutes.format2Digits()
        val ss = seconds.format2Digits()

        // Zero and any negative input give null, because truncation keeps every part at or below
        // zero. For example, 3725 gives hours 1, minutes 2 and seconds 5, so it takes the hours
        // branch.
        return when {
            hours > 0 -> "$hh" + "h $mm" + "min $ss" + "s"
            minutes > 0 || seconds > 0 -> "$mm" + "min $ss" + "s"
            else -> null
        }
    }

    /**
     * Format remaining time in seconds to string "mm:ss" or "hh:mm:ss".
     *
     * @param remainingTime time in seconds (min is the `0`)
     */
    fun getFormattedRemainingTimeWithDotSeparator(remainingTime: Long): String {
        // Negative input is clamped to 0, so the result is never null: 0 and 59 both fall to the
        // mm:ss form.
        val duration = remainingTime.coerceAtLeast(0).toDuration(DurationUnit.SECONDS)
        val hours = duration.inWholeHours
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()

        val hh = hours.format2Digits()
        val mm = minutes.format2Digits()
        val ss = seconds.format2Digits()

        return when {
            hours > 0 -> "$hh:$mm:$ss"
            else -> "$mm:$ss"
        }
    }
}
