/*
 * Turns a bet's resulted draws into a timeline with a count header. It returns null when no draw
 * has resulted yet. Otherwise each draw is paired with its prize, looked up by draw id, and mapped
 * to one row.
 */
package bet.detail.mapper

import app.banner.TextUIModel
import app.bet.history.BetHistoryWrapper
import app.bet2.BetDetailDrawsTimeLineUIModel as DrawsTimeLineUiModel
import app.draw2.findDraw
import bet.BetResIds

class TerminatedDrawsMapper(
    private val drawModelMapper: DrawRowMapper
) {

    fun mapTerminatedDraws(betHistoryWrapper: BetHistoryWrapper): DrawsTimeLineUiModel? {
        val terminatedDraws = betHistoryWrapper.resultedDraws

        return terminatedDraws
            .takeIf { it.isNotEmpty() }
            ?.let {
                val terminatedCount = it.size
                // The header compares resulted draws with all draws. For example, 3 resulted draws
                // out of 10 give the arguments (3, 10).
                val totalCount = betHistoryWrapper.draws.size

                val header = TextUIModel.Res.FormattedRes(
                    BetResIds.terminatedDrawsHeader,
                    arrayOf<Any>(terminatedCount, totalCount)
                )

                val timelineItems = it.map { draw ->
                    val winningPrize = betHistoryWrapper.betDrawsWinnings.findDraw(draw.id)
                    drawModelMapper.mapRow(
                        draw = draw,
                        winning = winningPrize
                    )
                }

                DrawsTimeLineUiModel(header, timelineItems)
            }
    }

}
