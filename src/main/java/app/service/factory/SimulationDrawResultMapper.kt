/*
 * Builds the light draw-result preview for a simulation: one draw, coloured with the draw game's
 * primary theme color, whose item builder reports draw-type changes to one of two trackers. The
 * isFromFavoriteSimulation flag picks which tracker gets the change.
 */
package app.service.factory

import app.bet.grid3.TicketSectionMapper
import app.theme2.GameThemeProvider
import draw.type.mapping.toStatsType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.draw.BaseDrawResult
import statistics.simulation.mapper.SimulationFavorisTracker
import ui.bet.DrawResultPreviewLightUIModel
import ui.bet.DrawUIModel

/**
 * Mapper to create the draw result model for simulation
 */
class SimulationDrawResultMapper(
    private val drawSelectorUIModelMapper: TicketSectionMapper,
    private val simulationDetailTrackingMapper: SimulationDetailTracking,
    private val simulationFavoriteListTrackingModelMapper: SimulationFavorisTracker,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Creates the base model for a draw result for simulation
     */
    fun toUiModel(
        gameType: MainDrawGameType,
        drawResult: BaseDrawResult,
        isFromFavoriteSimulation: Boolean = false
    ): DrawResultPreviewLightUIModel {
        return DrawResultPreviewLightUIModel(
            gameType = gameType,
            gamePrimary = gameThemeProvider.getDrawGameTheme(gameType).colors.primary,
            content = DrawUIModel.SingleDrawUIModel(
                id = drawResult.id,
                draw = drawSelectorUIModelMapper.buildItems(
                    drawResult = drawResult
                ) { newDrawType ->
                    if (isFromFavoriteSimulation) {
                        // For a favorite simulation, the result-tab tracker gets the stats game
                        // type and the new draw type; the trailing () runs the returned tracking
                        // function at once.
                        simulationFavoriteListTrackingModelMapper.trackResultOptionTab(gameType.toStatsType(), newDrawType)()
                    } else {
                        // Otherwise the detail tracker is used; isFromFavoriteSimulation defaults
                        // to false, so callers that omit it land here.
                        simulationDetailTrackingMapper.trackUpdateDrawResult(
                            gameType.toStatsType(),
                            newDrawType,
                        )()
                    }
                }
            )
        )
    }
}
