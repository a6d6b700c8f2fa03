/*
 * Splits a remaining time into three TimeCellUIModel cells and wraps them, with colours and texts
 * from a Countdown, into a TimeCellsUIModel. createCountdownModel reads the current date and uses
 * 0 ms when the end date has passed. Otherwise it gets the remaining milliseconds from diffMillis
 * and passes them to toTimeCells. toTimeCells picks either a days, hours, minutes layout or an
 * hours, minutes, seconds layout. Each cell's text comes from TimeModelMapper.toTimeText, with a
 * plural quantity equal to the cell's value.
 */
package countdown.mapper

import app.banner.TimeCellUIModel
import app.banner.TimeCellsUIModel
import app.ext2.toTextColorValue
import app.home.mapper.TimeModelMapper
import androidx.compose.ui.graphics.Color
import app.theme2.ThemedColor
import app.util.GetCurrentDateUseCase
import banner2.Countdown
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.milliseconds

class TimeCellMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val timeCellModelMapper: TimeModelMapper
) {
    private fun createTimeCell(time: Long, unitPluralResId: Int, unitPluralQuantity: Int): TimeCellUIModel =
        timeCellModelMapper.toTimeText(time, unitPluralResId, unitPluralQuantity)

    fun toTimeCells(currentRemainingTime: Long): List<TimeCellUIModel> {
        val duration = currentRemainingTime.milliseconds

        val days = duration.inWholeDays
        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes
        val seconds = duration.inWholeSeconds

        // From one day upward seconds are dropped; 90,061,000 ms (1 d 1 h 1 min 1 s) gives cells
        // 1, 1, 1 for days, hours and minutes.
        return if (days >= 1) {
            val dayHours = hours % 24
            val hourMinutes = minutes % 60
            listOf(
                createTimeCell(days, app.time.TimeUnitResIds.days, days.toInt()),
                createTimeCell(dayHours, app.time.TimeUnitResIds.hours, dayHours.toInt()),
                createTimeCell(hourMinutes, app.time.TimeUnitResIds.minutes, hourMinutes.toInt())
            )
        } else {
            // Below one day, hours need no modulo because they are under 24; 3,725,000 ms gives 1
            // h, 2 min, 5 s.
            val hourMinutes = minutes % 60
            val minuteSeconds = seconds % 60
            listOf(
                createTimeCell(hours, app.time.TimeUnitResIds.hours, hours.toInt()),
                createTimeCell(hourMinutes, app.time.TimeUnitResIds.minutes, hourMinutes.toInt()),
                createTimeCell(minuteSeconds, app.time.TimeUnitResIds.seconds, minuteSeconds.toInt())
            )
        }
    }

    /**
     * Converting to epoch seconds drops any sub-second part before subtracting, so the result is
     * always a multiple of 1000. It is negative when the close date is earlier than the current
     * date.
     */
    fun diffMillis(currentDate: OffsetDateTime, countdownCloseDate: OffsetDateTime): Long {
        val epochSecondMultiplier = 1000L
        val currentTime = currentDate.toEpochSecond()
        val countdownCloseTime = countdownCloseDate.toEpochSecond()
        return (countdownCloseTime - currentTime) * epochSecondMultiplier
    }

    fun createCountdownModel(
        backgroundColor: Color,
        textColor: Color,
        countdown: Countdown
    ): TimeCellsUIModel {
        // An end date already passed gives 0 ms, so toTimeCells yields three zero cells in the
        // hours, minutes, seconds layout.
        val remainingTime = if (getCurrentDateUseCase.execute().isAfter(countdown.endDate))
            0L
        else diffMillis(
            getCurrentDateUseCase.execute(),
            countdown.endDate
        )
        return TimeCellsUIModel(
            endDate = countdown.endDate,
            timeCells = toTimeCells(currentRemainingTime = remainingTime),
            backgroundColor = ThemedColor(backgroundColor),
            textColor = ThemedColor(textColor),
            message = countdown.text?.toTextColorValue(),
            expiredText = countdown.endText?.toTextColorValue(),
        )
    }
}
