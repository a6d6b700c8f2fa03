package bet.ui.model

import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * Favorite marker of a grid: whether it is a favorite, drawn in the game colour or on white balls.
 * An inactive marker is drawn disabled and ignores taps.
 */
data class FavoriteUIModel(
    val isFavorite: Boolean,
    val color: ThemedColor? = null,
    val isBallWhite: Boolean = false,
    val isActive: Boolean = true,
) {
    /** The tint of an active marker: its colour, or the accent when it has none. */
    val activeTint: ThemedColor
        get() = color ?: ThemedColor(GameColors.accent)
}
