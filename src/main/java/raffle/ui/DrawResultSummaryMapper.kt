package raffle.ui

import android.content.Context
import lottery.draw.AmigoDrawResult
import raffle.R
import raffle.uimodel.ResultSummaryUIModel

class DrawResultSummaryMapper(private val context: Context) {
    /**
     * The value comes from promotionDescription. Both labels are read from string resources on
     * each call.
     */
    fun createResultSummary(drawResult: AmigoDrawResult): ResultSummaryUIModel = ResultSummaryUIModel(
        drawNumberLabel = context.getString(R.string.draw_number_label),
        root = context.getString(R.string.draw_result_title),
        drawNumberValue = drawResult.promotionDescription
    )
}
