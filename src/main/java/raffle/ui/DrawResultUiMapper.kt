/*
 * Assembles a `DrawResultUIModel` from a `DrawResult2`. The balls come from the injected
 * `DrawResultMapper`, while the bonus text and multiplier badge are built here and are set only
 * for classic results; for any other result both are null.
 */
package raffle.ui

import android.content.Context
import app.banner.TextSuffixColoredUIModel
import app.theme2.pairRanges
import lottery.draw.DrawResult2
import lottery.draw.DrawResult2.ClassicDrawResult
import raffle.R
import raffle.presentation.DrawResultMapper
import raffle.uimodel.DrawResultUIModel

class DrawResultUiMapper(
    private val context: Context,
    private val raffleCodesMapper: DrawResultMapper
) {
    fun mapDrawResultUi(drawResult: DrawResult2): DrawResultUIModel = DrawResultUIModel(
        bonusText = buildBonusText(drawResult),
        resultCounter = buildCounterBadge(drawResult),
        ball = raffleCodesMapper.mapDrawResult(drawResult).balls
    )

    /**
     * Also null when a classic result has no `promoMultiplier`. For example, a multiplier of 2
     * gives the pair ("+ <bonus label> - <multiplier label>", "x2"), styled with `pairRanges`.
     */
    private fun buildCounterBadge(drawResult: DrawResult2): TextSuffixColoredUIModel? {
        return if (drawResult is ClassicDrawResult) {
            drawResult.promoMultiplier?.let {
                val leftText = "+ " + context.getString(R.string.bonus_label) + " - " +
                    context.getString(R.string.multiplier_label)
                TextSuffixColoredUIModel(
                    text = Pair(leftText, "x$it"),
                    style = pairRanges
                )
            }
        } else null
    }

    private fun buildBonusText(drawResult: DrawResult2): String? {
        return if (drawResult is ClassicDrawResult) {
            "+ ${context.getString(R.string.bonus_label)}"
        } else null
    }


}
