/*
 * Builds analytics events for the favourites simulation detail screen by forwarding event and game
 * identifiers to AnalyticsFacade. Each method returns the lambda produced by the facade without
 * invoking it, so the caller decides when it runs.
 */
package statistics.simulation.mapper

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.isOptionSelected
import app.bet.convert.toLotteryGame
import drawresult.DrawGameType2
import drawresult.toApiKey
import favorite.ui.FavoriteSimulationEvent
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.game.model.GameKind

class SimulationFavorisTracker(private val trackingManager: AnalyticsFacade) {

    fun trackSignUp(gameType: GameKind): () -> Unit {
        return trackingManager.trackGameIndexes(FavoriteSimulationEvent.SIMULATION_FAVORIS_DETAIL_SIGN_UP, gameType.toLotteryGame())
    }

    fun trackDisplayResult(gameType: GameKind): () -> Unit {
        return trackingManager.trackGameIndexes(FavoriteSimulationEvent.SIMULATION_FAVORIS_DETAIL_DISPLAY_RESULT, gameType.toLotteryGame())
    }

    fun trackView(gameType: GameKind, betGrids: List<BetGrid>): () -> Unit {
        // Example: three grids with one option selected send nb_favoris 3 and nb_favoris_option 1;
        // an empty list sends 0 for both.
        val nbFavoris = betGrids.size
        val nbFavorisOption = betGrids.count { betGrid -> betGrid.isOptionSelected }
        val settings: Map<String, Any> = mapOf(
                "nb_favoris" to nbFavoris,
                "nb_favoris_option" to nbFavorisOption)
        return trackingManager.buildGameEvent(FavoriteSimulationEvent.SIMULATION_FAVORIS_DETAIL_VIEW, gameType.toLotteryGame(), customProperties = settings)
    }

    /**
     * Takes the analytics game directly and sends the draw's API key as the only label.
     */
    fun trackResultOptionTab(gameType: LotteryGame, drawID: DrawGameType2): () -> Unit {
        return trackingManager.trackGameIndexes(FavoriteSimulationEvent.SIMULATION_FAVORIS_DETAIL_RESULT_OPTION_TAB, gameType, labels = listOf(drawID.toApiKey()))
    }
}
