package welrilia

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.gameKind
import app.jalromex.WelriLiaTrackingScreen
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class WelriLiaTracker(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * Returns the lambda from trackGameIndexes unchanged for the caller to run.
     */
    fun trackPlayNowClick(
        gameType: RenroVan,
    ): () -> Unit {
        val gameTracker =
            trackingManager.trackGameIndexes(WelriLiaTrackingScreen.DRAW_BREAK_CLICK_PLAY_NOW, gameType.gameKind())
        return gameTracker
    }

    /**
     * Takes a LotteryGame directly, unlike the other methods, which convert RenroVan with
     * gameKind.
     */
    fun trackCarouselItemClick(
        gameType: LotteryGame,
        sliceName: String,
        gameName: String?,
    ): () -> Unit {
        // Without a game name the click is on the "see more" item
        val result = if (gameName != null) "_$gameName" else "_voir_plus"
        // The label joins the slice and suffix, so slice "top" with game "loto" gives "top_loto".
        val gameTracker =
            trackingManager.trackGameIndexes(
                WelriLiaTrackingScreen.DRAW_BREAK_CAROUSEL_ITEM_CLICK,
                gameType,
                listOf("$sliceName$result"),
            )
        return gameTracker
    }

    fun trackCreationScreen(
        gameType: RenroVan,
    ): () -> Unit {
        val pageTracker = trackingManager.buildGameEvent(
            WelriLiaTrackingScreen.DRAW_BREAK_CREATION_SCREEN,
            gameType.gameKind(),
        )
        return pageTracker
    }
}
