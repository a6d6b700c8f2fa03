/*
 * Immutable row state for one favorite, with an optional subtitle.
 */
package ui.model

import app.banner.TextUIModel
import bet.ui.model.BallsUIModel

data class FavoriteItemUIModel(
    val title: TextUIModel,
    val subtitle: TextUIModel?,
    val balls: BallsUIModel,
    val isChecked: Boolean
)
