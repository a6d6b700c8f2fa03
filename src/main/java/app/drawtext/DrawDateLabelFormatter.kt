/*
 * Turns a draw result into a capitalized header by choosing a string resource and its arguments
 * from the result's concrete type. Every branch includes the draw time from the label formatter.
 * Amigo adds a subtitle, Crescendo adds its planned time formatted with the HOUR pattern, and Keno
 * draws other than the 2025 version add a time-of-day phrase.
 */
package app.drawtext

import android.content.Context
import app.drawresult.model.DrawResultHeader
import app.util5.capitalize
import app.util.DateFormatPattern
import app.util.DateFormatter
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import raffle.ui.DrawResultLabelFormatter

class DrawDateLabelFormatter(
    private val context: Context,
    private val dateMapper: DrawResultLabelFormatter,
    private val getFormattedDateUseCase: DateFormatter,
) {
    fun buildDateLabel(drawResult: BaseDrawResult): DrawResultHeader {
        // The when has no else, so any new subtype of BaseDrawResult stops compiling until it gets
        // a branch here.
        val formattedLabel = when (drawResult) {
            is AmigoDrawResult -> {
                context.getString(
                    lottery.ui.R.string.draw_date_with_subtitle,
                    dateMapper.getDrawSubtitle(drawResult),
                    dateMapper.formatDrawTime(drawResult),
                )
            }
            is CrescendoDrawResult -> {
                context.getString(
                    crescendo.R.string.crescendo_draw_date,
                    getFormattedDateUseCase.format(drawResult.plannedAt,
                    DateFormatPattern.HOUR),
                    dateMapper.formatDrawTime(drawResult),
                )
            }
            is DrawResult2,
            is EdmsDrawResult,
            is EumlDrawResult -> context.getString(
                lottery.ui.R.string.draw_date,
                dateMapper.formatDrawTime(drawResult),
            )
            is KenoDrawResult -> {
                // Only the 2025 version uses the plain date string. Every other Keno version gets
                // the time-of-day prefix ahead of the draw time.
                if (drawResult.version == KenoDrawResult.DrawVersion.VERSION_2025) {
                    context.getString(
                        lottery.ui.R.string.draw_date,
                        dateMapper.formatDrawTime(drawResult),
                    )
                } else {
                    context.getString(
                        lottery.ui.R.string.draw_date_with_time_of_day,
                        dateMapper.formatTimeOfDay(drawResult),
                        dateMapper.formatDrawTime(drawResult),
                    )
                }
            }
        }

        // Capitalization is applied once to the finished label, whichever branch produced it.
        return DrawResultHeader(formattedLabel.capitalize())
    }

}
