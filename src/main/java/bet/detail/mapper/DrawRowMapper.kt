/*
 * Builds one timeline row per draw: a capitalized day-and-full-month date adjusted per game, the
 * draw id, and a profit from TotalProfitMapper. Keno draws of the 2020 version get noon or evening
 * wording. Crescendo draws get the hour added through a shared string resource. Other draws keep
 * the plain date.
 */
package bet.detail.mapper

import android.content.Context
import app.bet2.BetDetailDrawTimeLineUIModel as DrawTimeLineUiModel
import app.banner.TextUIModel
import app.strings.CommonStrings
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import app.winnings3.Prize
import bet.BetResIds
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawTime
import lottery.draw.KenoDrawResult

class DrawRowMapper(
    private val context: Context,
    private val totalProfitMapper: TotalProfitMapper,
    private val getFormattedDateUseCase: DateFormatter
) {
    private fun formatDrawDate(
        draw: BaseDrawResult
    ): String {
        val dateToFormat = draw.plannedAt
        var drawFormattedDate = getFormattedDateUseCase.format(
            dateToFormat,
            DateFormatPattern.DAY_FULL_MONTH
        ).capitalize()

        // The date text is replaced only for Keno and Crescendo results; any other subtype returns
        // the base text unchanged.
        when (draw) {
            is KenoDrawResult -> {
                drawFormattedDate = formatVersion2020Date(draw, drawFormattedDate)
            }

            is CrescendoDrawResult -> {
                // Formats plannedAt a second time with the HOUR pattern and places both parts into
                // the date-and-hour string.
                drawFormattedDate = context.getString(
                    CommonStrings.DRAW_DATE_AND_HOUR,
                    drawFormattedDate,
                    getFormattedDateUseCase.format(dateToFormat, DateFormatPattern.HOUR)
                )
            }

            else -> {}
        }

        return drawFormattedDate
    }


    /**
     * Returns baseDate for non-2020 versions and for 2020 sessions other than noon or evening; the
     * inner return leaves the function directly.
     */
    private fun formatVersion2020Date(draw: KenoDrawResult, baseDate: String): String {
        return if (draw.version == KenoDrawResult.DrawVersion.VERSION_2020) {
            return when (draw.drawSession) {
                DrawTime.NOON -> context.getString(BetResIds.KENO_NOON_DRAW_DATE, baseDate)
                DrawTime.EVENING -> context.getString(BetResIds.KENO_EVENING_DRAW_DATE, baseDate)
                else -> baseDate
            }
        } else {
            baseDate
        }
    }


    fun mapRow(
        draw: BaseDrawResult,
        winning: Prize?,
    ): DrawTimeLineUiModel {
        val drawDate = formatDrawDate(draw)

        // The profit is computed with isGlobalProfit false, so rows never get the global prefix or
        // the global exceptional wording.
        return DrawTimeLineUiModel(
            date = TextUIModel.DynamicString(drawDate),
            drawId = draw.id,
            profit = totalProfitMapper.map(draw, winning, false),
        )
    }
}
