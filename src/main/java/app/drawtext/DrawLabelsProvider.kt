/*
 * Builds the labels for a loto draw result. The main title wraps a game name in one shared results
 * format, and the inner labels come straight from the UI mapper. The game name is chosen from the
 * result subtype and, for special results, from the special type.
 */
package app.drawtext

import android.content.Context
import app.drawresult.model.DrawResultLabels
import lottery.draw.DrawResult2
import lottery.draw.DrawResult2.SpecialDrawResult.SpecialType
import raffle.R
import raffle.ui.DrawResultUiMapper

class DrawLabelsProvider(
    private val context: Context,
    private val labelsMapper: DrawResultUiMapper,
) {

    /**
     * The nested when has no else, so a new DrawResult2 subtype or SpecialType value must be
     * handled here before this compiles.
     */
    private fun buildTitleText(drawResult: DrawResult2): String {
        return when (drawResult) {
            is DrawResult2.ClassicDrawResult -> context.getString(
                R.string.results_title_format,
                context.getString(R.string.loto_game_name)
            )
            is DrawResult2.SpecialDrawResult -> when (drawResult.type) {
                SpecialType.SUPER_LOTO -> context.getString(
                    R.string.results_title_format,
                    context.getString(R.string.super_loto_game_name)
                )
                SpecialType.GRAND_LOTO -> context.getString(
                    R.string.results_title_format,
                    context.getString(R.string.grand_loto_game_name)
                )
            }
        }
    }

    /**
     * The title and the inner labels are computed independently, and the mapper output is passed
     * through unchanged.
     */
    fun buildLabels(drawResult: DrawResult2): DrawResultLabels {
        val title = buildTitleText(drawResult)
        val labels = labelsMapper.mapDrawResultUi(drawResult)

        return DrawResultLabels(
            mainLabel = title,
            innerLabels = labels
        )
    }
}
