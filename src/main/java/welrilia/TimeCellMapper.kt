/*
 * Turns a remaining time in milliseconds into a two-cell hours-and-minutes countdown model. Each
 * cell's text and plural quantity come from TimeModelMapper, and the text colour also serves as
 * the border colour.
 */
package welrilia

import app.banner.TimeCellsUIModel
import app.home.mapper.TimeModelMapper
import app.theme2.ThemedColor
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.milliseconds
import app.time.TimeUnitResIds

class TimeCellMapper(
    private val timeCellModelMapper: TimeModelMapper,
) {

    fun mapCountdown(
        remainingTime: Long,
        endDate: OffsetDateTime,
        backgroundColor: ThemedColor,
        textColor: ThemedColor,
    ): TimeCellsUIModel {
        val millis = remainingTime.milliseconds
        // Hours are not capped at 24 and seconds are truncated: 5,430,000 ms is 1 h 30 min 30 s,
        // giving hours 1 and minutes 90 % 60 = 30, while 26 hours shows as 26.
        val hours = millis.inWholeHours
        val minutes = (millis.inWholeMinutes % 60)
        return TimeCellsUIModel(
            endDate = endDate,
            timeCells = listOf(
                timeCellModelMapper.toTimeText(
                    time = hours,
                    unitPluralResId = TimeUnitResIds.hours,
                    unitPluralQuantity = hours.toInt()
                ),
                timeCellModelMapper.toTimeText(
                    time = minutes,
                    unitPluralResId = TimeUnitResIds.minutes,
                    unitPluralQuantity = minutes.toInt()
                ),
            ),
            backgroundColor = backgroundColor,
            textColor = textColor,
            borderColor = textColor
        )
    }
}
