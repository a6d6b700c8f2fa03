/*
 * Immutable display state for one grid; amount and favorite may be null but have no default, so
 * each caller passes them explicitly.
 */
package app.grid.model

import app.banner.ActionIconState
import app.banner.TextUIModel
import app.grid.draw.SecondaryDrawUIModel
import bet.ui.model.BallsUIModel
import bet.ui.model.ExceptionalProfitUIModel
import bet.ui.model.FavoriteUIModel
import bet.ui.model.Profit

/**
 * The other nullable parts default to null; editionGrid accepts only the Normal case of
 * ActionIconState, while refreshFlash takes any case.
 */
data class GridUIModel(
    val name: TextUIModel,
    val amount: TextUIModel?,
    val primaryGridPrefix: TextUIModel? = null,
    val balls: BallsUIModel,
    val secondaryDraw: SecondaryDrawUIModel? = null,
    val profit: Profit? = null,
    val exceptionalProfit: ExceptionalProfitUIModel? = null,
    val favorite: FavoriteUIModel?,
    val refreshFlash: ActionIconState? = null,
    val editionGrid: ActionIconState.Normal? = null,
    val gridOption: GridOptionUIModel? = null,
)
