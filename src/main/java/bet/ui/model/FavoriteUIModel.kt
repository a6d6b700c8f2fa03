package bet.ui.model

import app.theme2.ThemedColor

/**
 * Favorite marker of a grid: whether it is a favorite, drawn in the game colour or on white balls.
 */
data class FavoriteUIModel(
    val isFavorite: Boolean,
    val color: ThemedColor? = null,
    val isBallWhite: Boolean = false,
)
