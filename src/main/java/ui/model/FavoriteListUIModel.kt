/*
 * Favorites list state, with a mutable list plus button and max-selection flags.
 */
package ui.model

data class FavoriteListUIModel(
    val list: MutableList<FavoriteItemUIModel>,
    val buttonText: Int,
    val isButtonActive: Boolean,
    val isMaxSelected: Boolean,
)
