package app.favorite.home

import analytics2.AnalyticsFacade
import app.bet.convert.toLotteryGame
import app.game.model.GameKind
import navigation.FavoriteTrackingPage

/**
 * Tracking delegation class for "Favorite" features screens
 */
class FavoriteHomeTracking(private val trackingModelMapper: AnalyticsFacade) {

    /**
     * Tracking for Home screen
     */
    fun homeView(): () -> Unit =
        trackingModelMapper.trackAudience(FavoriteTrackingPage.FAVORITE_HOME_VIEW)

    /**
     * Tracking for Game Bet Grid screen
     */
    fun gameGridList(gameType: GameKind): () -> Unit =
        trackingModelMapper.buildGameEvent(
            FavoriteTrackingPage.FAVORITE_HOME_GAME_GRID_LIST,
            gameType.toLotteryGame()
        )
}
