package app.bet.mapper

import app.bet.convert.gameType
import app.theme2.GameThemeProvider
import bet.ui.model.FavoriteUIModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo

/**
 * Favorite markers for grids. Amigo bets never get one.
 */
internal class FavoriteMapper(
    private val gameThemeProvider: GameThemeProvider
) {
    /**
     * Creates a favorite item for a specific position in the grid
     *
     * @param bet The bet to create the item for
     * @param index The index of the grid in the bet
     * @param isGridFavorites The list of favorites
     * @return A [FavoriteUIModel], or null for Amigo bets
     */
    fun mapFavorite(
        bet: Bet,
        index: Int,
        isGridFavorites: List<Boolean>
    ): FavoriteUIModel? = when (bet) {
        is BetAmigo -> null
        else -> {
            // Flags are matched to grids by position. An index past the list counts as not
            // favorite: 2 flags and index 5 give false.
            val isFavorite = isGridFavorites.getOrNull(index) ?: false
            // The marker uses the game's main color.
            FavoriteUIModel(
                isFavorite = isFavorite,
                color = gameThemeProvider.getBetGameTheme(bet.gameType).colors.primary
            )
        }
    }
}
