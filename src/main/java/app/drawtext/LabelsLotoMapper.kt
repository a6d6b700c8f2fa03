package app.drawtext

import android.content.Context
import app.banner.TextUIModel
import app.drawresult.model.DrawResultDetailsLotoLabelsUIModel
import drawresultsui.R
import lottery.draw.DrawResult2
import lottery.draw.DrawResult2.SpecialDrawResult.SpecialType

/**
 * Builds the labels of the Loto draw result details: the name of the draw's game (Loto, Super
 * Loto or Grand Loto) shown above the drawn balls, and the label of the second draw balls.
 */
class LabelsLotoMapper(
    private val context: Context,
) {
    fun buildLabels(drawResult: DrawResult2): DrawResultDetailsLotoLabelsUIModel {
        val drawTitle = when (drawResult) {
            is DrawResult2.ClassicDrawResult -> R.string.loto_game_name
            is DrawResult2.SpecialDrawResult -> when (drawResult.type) {
                SpecialType.SUPER_LOTO -> R.string.super_loto_game_name
                SpecialType.GRAND_LOTO -> R.string.grand_loto_game_name
            }
        }
        return DrawResultDetailsLotoLabelsUIModel(
            drawTitle = context.getString(drawTitle),
            text = TextUIModel.Res.FormattedRes(R.string.draw_result_second_draw),
        )
    }
}
