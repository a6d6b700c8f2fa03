/*
 * Builds analytics event callbacks for the favorite-list screens. Each method converts the
 * GameKind with toLotteryGame, pairs it with a FavoriteTrackingPage constant and hands both to the
 * AnalyticsFacade. It returns the () -> Unit that the facade produces, so the caller decides when
 * to invoke it.
 */
package favorite.grid

import analytics2.AnalyticsFacade
import app.bet.convert.isOptionSelected
import app.bet.convert.toLotteryGame
import app.game.model.GameKind
import navigation.FavoriteTrackingPage
import ui.model.SelectableGridModel

class FavoriteTracker(private val trackingModelMapper: AnalyticsFacade) {
    fun trackFavoriteListCreate(gameType: GameKind): () -> Unit {
        return trackingModelMapper.buildGameEvent(FavoriteTrackingPage.FAVORITE_LIST_CREATE, gameType.toLotteryGame())
    }

    fun trackFavoriteListDelete(gameType: GameKind): () -> Unit {
        return trackingModelMapper.buildGameEvent(FavoriteTrackingPage.FAVORITE_LIST_DELETE, gameType.toLotteryGame())
    }

    /**
     * The played-grid count goes out as the only entry of an index list through trackGameIndexes.
     * For example, 3 becomes listOf(3).
     */
    fun trackFavoriteListPlay(gameType: GameKind, nbPlayGrid: Int): () -> Unit {
        return trackingModelMapper.trackGameIndexes(
            FavoriteTrackingPage.FAVORITE_LIST_PLAY, gameType.toLotteryGame(),
            indexes = listOf(nbPlayGrid),
        )
    }

    fun trackFavoriteListView(gameType: GameKind, grids: List<SelectableGridModel>): () -> Unit {
        // Counts the grids whose bet grid reports a selected option. For example, 5 grids with 2
        // optioned yield nb_favoris 5 and nb_favoris_option 2.
        val nbFavorisOption = grids.count { it.betGrid.isOptionSelected() }
        val properties = mapOf(
            "nb_favoris" to grids.size,
            "nb_favoris_option" to nbFavorisOption,
        )
        return trackingModelMapper.buildGameEvent(FavoriteTrackingPage.FAVORITE_LIST_VIEW, gameType.toLotteryGame(), customProperties = properties)
    }

}
