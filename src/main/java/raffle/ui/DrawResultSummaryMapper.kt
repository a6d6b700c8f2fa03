/*
 * Builds the labels for an Amigo result. Subtitle and title are fixed resource strings, and only
 * the footer comes from the result's promotion description.
 */
package raffle.ui

import android.content.Context
import lottery.draw.AmigoDrawResult
import raffle.R
import results.DrawResultLabels

class DrawResultSummaryMapper(private val context: Context) {
    fun createResultSummary(drawResult: AmigoDrawResult): DrawResultLabels = DrawResultLabels(
        subtitle = context.getString(R.string.draw_number_label),
        title = context.getString(R.string.draw_result_title),
        footer = drawResult.promotionDescription
    )
}
