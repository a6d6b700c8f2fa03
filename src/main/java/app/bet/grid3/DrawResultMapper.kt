/*
 * Turns a game's list of draw results into the draw result preview UI model, attaching analytics
 * callbacks that come from DrawResultTrackingModelMapper. mapDrawResults builds one date selector
 * per result. It picks a single-draw layout when exactly one result is given and a per-date layout
 * otherwise, and it uses the first result's id as the default selection. Titles come from
 * buildTitle, which adds a session or draw-number suffix for Keno and Amigo results. When tracking
 * is disabled, each callback is replaced by a no-op, so the UI can invoke them without checking.
 */
package app.bet.grid3

import android.content.Context
import app.theme2.GameThemeProvider
import draw.type.mapping.toStatsType
import drawresult.DrawGameType2
import feature.drawresult.R
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.DrawTime
import lottery.draw.KenoDrawResult
import lottery.format.DateFormatter
import ui.bet.DrawResultPreviewDateSelectorUIModel
import ui.bet.DrawResultPreviewUIModel
import ui.bet.DrawUIModel
import ui.bet.LabelUIModel

class DrawResultMapper(
    private val context: Context,
    private val drawSelectorUIModelMapper: TicketSectionMapper,
    private val drawResultPreviewTrackingModelMapper: DrawResultTrackingModelMapper,
    private val gameThemeProvider: GameThemeProvider
) {

    /**
     * drawResults must not be empty, because the first() call below throws NoSuchElementException
     * on an empty list. Order matters, since the first entry becomes the default draw.
     */
    fun mapDrawResults(
        gameType: MainDrawGameType,
        drawResults: List<BaseDrawResult>,
        shouldIntegrateTracking: Boolean = true
    ): DrawResultPreviewUIModel {
        // The tracking methods take the analytics game type, so the domain game type is converted
        // once here and captured by every callback below.
        val lotteryGameType = gameType.toStatsType()
        val dateSelectors = drawResults.map {
            // The tracking mapper returns a callback rather than recording anything itself, so the
            // trailing () fires it only when a selector is clicked. With tracking off, the click
            // records nothing.
            val onDrawSelectorClicked: (DrawGameType2) -> Unit =
                if (shouldIntegrateTracking) {
                    { drawGameType: DrawGameType2 ->
                        drawResultPreviewTrackingModelMapper.drawSelectorTracking(
                            drawGameType,
                            lotteryGameType
                        )()
                    }
                } else {
                    { _ -> }
                }
            // Unlike the selector case, the returned callback is stored as it is, to be fired
            // later by the timeline item.
            val onPreviewItemTouchTracking: () -> Unit =
                if (shouldIntegrateTracking) {
                    drawResultPreviewTrackingModelMapper.drawResultTimelineTracking(lotteryGameType)
                } else {
                    {}
                }
            DrawResultPreviewDateSelectorUIModel(
                title = buildTitle(it),
                id = it.id,
                draws = drawSelectorUIModelMapper.buildAlternateItems(
                    it,
                    onDrawSelectorClicked
                ),

                onPreviewItemTouchTracking
            )
        }
        val onPreviewTouchTracking: () -> Unit =
            if (shouldIntegrateTracking) {
                drawResultPreviewTrackingModelMapper.drawResultRanksTracking(lotteryGameType)
            } else {
                {}
            }
        val onAllPreviewItemsTouchTracking: () -> Unit =
            if (shouldIntegrateTracking) {
                drawResultPreviewTrackingModelMapper.drawResultViewTracking(lotteryGameType)
            } else {
                {}
            }
        // This id and the one-result case below both read the first element; with several results
        // the first date is the one preselected.
        val id = drawResults.first().id
        return DrawResultPreviewUIModel(
            defaultDrawId = id,
            gameType = gameType,
            gamePrimary = gameThemeProvider.getDrawGameTheme(gameType).colors.primary,
            title = context.getString(R.string.draw_result_preview_title),
            content = if (drawResults.size == 1) {
                // The selector lambda checks shouldIntegrateTracking at click time instead of
                // choosing between two lambdas up front; the outcome is the same as for the date
                // selectors.
                val drawResult = drawResults.first()
                DrawUIModel.SingleDrawUIModel(
                    id = drawResult.id,
                    draw = drawSelectorUIModelMapper.buildAlternateItems(
                        drawResult
                    ) { drawGameType: DrawGameType2 ->
                        if (shouldIntegrateTracking) {
                            drawResultPreviewTrackingModelMapper.drawSelectorTracking(
                                drawGameType,
                                lotteryGameType
                            )()
                        }
                    }
                )
            } else {
                DrawUIModel.DrawSubscriptionUIModel(
                    dates = dateSelectors
                )
            },
            ranks = LabelUIModel(
                label = context.getString(R.string.draw_result_preview_label),
                touchTracking = onPreviewTouchTracking
            ),
            screenTracking = onAllPreviewItemsTouchTracking
        )
    }

    private fun buildTitle(drawResult: BaseDrawResult): String {
        var title = DateFormatter.formatDayMonthShort(drawResult.plannedAt)
        when (drawResult) {
            is KenoDrawResult -> {
                // Sessions other than NOON and EVENING give an empty text, so the title then ends
                // with " - ".
                val text = when (drawResult.drawSession) {
                    DrawTime.NOON -> context.getString(R.string.draw_result_noon)
                    DrawTime.EVENING -> context.getString(R.string.draw_result_evening)
                    else -> ""
                }
                title = "$title - $text"
            }

            is AmigoDrawResult -> {
                // For an intradayDrawNumber of 3, the title becomes the formatted date followed by
                // " - N°3".
                title = "$title - N°${drawResult.intradayDrawNumber}"
            }

            else -> {}
        }
        return title
    }
}
