/*
 * Closed set of row types for a favorites list: a section header holding two text models, a grid
 * row, and a single stateless footer.
 */
package favorite.ui

import app.banner.TextUIModel
import app.grid.model.GridUIModel

internal sealed class FavoriteUiModel {

    data class FavoriteSectionUIModel(
        val section: TextUIModel,
        val title: TextUIModel,
    ) : FavoriteUiModel()

    data class FavoriteGridUIModel(
        val grid: GridUIModel,
    ) : FavoriteUiModel()

    data object FavoriteFooterUIModel : FavoriteUiModel()
}
