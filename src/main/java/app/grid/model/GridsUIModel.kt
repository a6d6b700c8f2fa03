/*
 * Immutable grid-list state with a title; the total amount and description are optional and
 * default to null.
 */
package app.grid.model

import app.banner.TextUIModel
import bet.ui.model.Profit

data class GridsUIModel(
    val title: String,
    val grids: List<GridUIModel>,
    val totalGridsAmount: Profit? = null,
    val description: TextUIModel.DynamicAnnotatedString? = null,
)
