/*
 * Produces display strings for a draw: the planned date is formatted by `DateFormatter`, the Amigo
 * intraday draw number is returned as is, and Keno gets a noon or evening label from resources.
 */
package raffle.ui

import android.content.Context
import lottery.common.R
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.DrawTime
import lottery.draw.KenoDrawResult
import lottery.format.DateFormatter

class DrawResultLabelFormatter(private val context: Context) {

    fun formatDrawTime(drawResult: BaseDrawResult): String =
        DateFormatter.formatWeekdayShortDate(drawResult.plannedAt)

    fun getDrawSubtitle(drawResult: AmigoDrawResult): String =
        drawResult.intradayDrawNumber

    /**
     * Both plural strings are read with quantity 1. Any session other than NOON or EVENING yields
     * an empty string.
     */
    fun formatTimeOfDay(drawResult: KenoDrawResult): String {
        return when (drawResult.drawSession) {
            DrawTime.NOON -> context.resources.getQuantityString(
                R.plurals.draw_noon,
                1
            )
            DrawTime.EVENING -> context.resources.getQuantityString(
                R.plurals.draw_evening,
                1
            )
            else -> ""
        }
    }

}
