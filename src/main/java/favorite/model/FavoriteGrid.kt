package favorite.model

import fr.taltanix.domain.bet.data.model.bet.BetGrid

/**
 * A stored favourite grid: its row id in the game's favourite table and the grid it holds.
 */
data class FavoriteGrid(
    val id: Int,
    val betGrid: BetGrid,
)
