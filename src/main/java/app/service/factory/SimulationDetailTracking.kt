package app.service.factory

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.toSnGameType
import app.game.model.GameKind
import drawresult.DrawGameType2
import drawresult.toApiKey
import favorite.ui.SimulationDetailEvent

/**
 * Tracking for simulation detail
 */
class SimulationDetailTracking(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * Track the view of the screen
     */
    fun trackView(gameType: GameKind) = trackingManager.trackGameView(
        event = SimulationDetailEvent.SIMULATION_DETAIL_VIEW,
        parsedGame = gameType.toSnGameType(),
    )

    /**
     * Track the add of a favorite
     */
    fun trackAddFavorite(gameType: LotteryGame) =
        trackingManager.trackGameEvent(
            event = SimulationDetailEvent.SIMULATION_DETAIL_ADD_FAVORITE,
            parsedGame = gameType,
        )

    /**
     * Track the display of the draw result
     */
    fun trackDisplayResult(gameType: GameKind) =
        trackingManager.trackGameEvent(
            event = SimulationDetailEvent.SIMULATION_DETAIL_DISPLAY_RESULT,
            parsedGame = gameType.toSnGameType(),
        )

    /**
     * Track the sign up
     */
    fun trackSignUp(gameType: GameKind) =
        trackingManager.trackGameEvent(
            event = SimulationDetailEvent.SIMULATION_DETAIL_SIGN_UP,
            parsedGame = gameType.toSnGameType(),
        )

    /**
     * Track result change on simulation
     */
    fun trackUpdateDrawResult(gameType: LotteryGame, drawID: DrawGameType2) =
        trackingManager.trackGameEvent(
            event = SimulationDetailEvent.SIMULATION_DETAIL_UPDATE_DRAW_RESULT,
            parsedGame = gameType,
            parsedElements = listOf(drawID.toApiKey()),
        )
}
