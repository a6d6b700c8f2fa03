package app.service.factory

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.toLotteryGame as toSnGameType
import app.game.model.GameKind
import drawresult.DrawGameType2
import drawresult.toApiKey
import favorite.ui.SimulationEvent

/**
 * Tracking for simulation detail
 */
class SimulationDetailTracking(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * Track the view of the screen
     */
    fun trackView(gameType: GameKind) = trackingManager.buildGameEvent(
        audience = SimulationEvent.SIMULATION_DETAIL_VIEW,
        gameType = gameType.toSnGameType(),
    )

    /**
     * Track the add of a favorite
     */
    fun trackAddFavorite(gameType: LotteryGame) =
        trackingManager.buildGameEvent(
            audience = SimulationEvent.SIMULATION_DETAIL_ADD_FAVORITE,
            gameType = gameType,
        )

    /**
     * Track the display of the draw result
     */
    fun trackDisplayResult(gameType: GameKind) =
        trackingManager.buildGameEvent(
            audience = SimulationEvent.SIMULATION_DETAIL_DISPLAY_RESULT,
            gameType = gameType.toSnGameType(),
        )

    /**
     * Track the sign up
     */
    fun trackSignUp(gameType: GameKind) =
        trackingManager.buildGameEvent(
            audience = SimulationEvent.SIMULATION_DETAIL_SIGN_UP,
            gameType = gameType.toSnGameType(),
        )

    /**
     * Track result change on simulation
     */
    fun trackUpdateDrawResult(gameType: LotteryGame, drawID: DrawGameType2) =
        trackingManager.buildGameEvent(
            audience = SimulationEvent.SIMULATION_DETAIL_UPDATE_DRAW_RESULT,
            gameType = gameType,
            labels = listOf(drawID.toApiKey()),
        )
}
