/*
 * Builds the upcoming-draws timeline for a bet history: one titled model whose rows come from
 * DrawRowMapper, one row per next draw.
 */
package bet.detail.mapper

import app.banner.TextUIModel
import app.bet.history.BetHistoryWrapper
import app.bet2.BetDetailDrawsTimeLineUIModel as DrawsTimeLineUiModel
import app.draw2.findDraw
import bet.BetResIds

class BetHistoryMapper(
    private val drawModelMapper: DrawRowMapper
) {
    fun map(
        betHistoryWrapper: BetHistoryWrapper,
    ): DrawsTimeLineUiModel? {
        // With no upcoming draws the caller gets null, never a timeline with an empty list.
        val nextDraws = betHistoryWrapper.nextDraws.takeIf { it.isNotEmpty() } ?: return null
	    val title = TextUIModel.Res(BetResIds.NEXT_DRAWS_TITLE)
	    // Each row pairs a draw with its winnings found by draw id, which may be null.
	    val rows = nextDraws.map { drawModel ->
		    drawModelMapper.mapRow(drawModel, betHistoryWrapper.betDrawsWinnings.findDraw(drawModel.id))
	    }
        return DrawsTimeLineUiModel(
            title = title,
            draws = rows
        )
    }
}
