/*
 * Produces deferred analytics callbacks for the favorite-creation flow. Each method picks a
 * FavoriteTrackingPage key, converts the GameKind to the lottery game type, and returns the
 * function built by buildGameEvent for the caller to invoke later. Most methods choose between a
 * simulation key and a regular key through isFromSimulation, but the grid-clearing event has no
 * such flag and always uses the simulation key.
 */
package albevex

import analytics2.AnalyticsFacade
import analytics2.getSecondaryLabel
import app.bet.convert.toLotteryGame as toSnGameType
import app.game.model.GameKind
import navigation.FavoriteTrackingPage

class AlbeVexTracker(
    private val trackingModelMapper: AnalyticsFacade
) {

    fun createClearGridEvent(gameType: GameKind): () -> Unit {
        return trackingModelMapper.buildGameEvent(
            audience = FavoriteTrackingPage.SIMULATION_FAVORITE_CREATION_CLEAR_GRID,
            gameType = gameType.toSnGameType()
        )
    }

    fun createSelectionOptionEvent(gameType: GameKind, option: Boolean, isFromSimulation: Boolean): (() -> Unit)? {
        val key = if (isFromSimulation) FavoriteTrackingPage.SIMULATION_FAVORITE_CREATION_SELECTION_OPTION else FavoriteTrackingPage.FAVORITE_CREATION_SELECTION_OPTION
        // When option is false there is no callback, so callers must handle null. When it is true,
        // the event carries one label, the secondary label of the converted game type.
        return if (option) {
            trackingModelMapper.buildGameEvent(
                audience = key,
                gameType = gameType.toSnGameType(),
                labels = listOf(gameType.toSnGameType().getSecondaryLabel())
            )
        } else null
    }

    fun createSaveGridEvent(gameType: GameKind, isFromSimulation: Boolean): () -> Unit {
        // A non-simulation save is tracked under the register key rather than a save-grid key.
        val key = if (isFromSimulation) FavoriteTrackingPage.SIMULATION_FAVORITE_CREATION_SAVE_GRID else FavoriteTrackingPage.FAVORITE_CREATION_REGISTER
        return trackingModelMapper.buildGameEvent(
            audience = key,
            gameType = gameType.toSnGameType()
        )
    }

    fun createViewEvent(gameType: GameKind, isFromSimulation: Boolean): () -> Unit {
        val key = if (isFromSimulation) FavoriteTrackingPage.SIMULATION_FAVORITE_CREATION_VIEW else FavoriteTrackingPage.FAVORITE_CREATION_VIEW
        return trackingModelMapper.buildGameEvent(
            audience = key,
            gameType = gameType.toSnGameType()
        )
    }
}
