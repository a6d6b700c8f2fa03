/*
 * Immutable state for one grid option, including whether it is currently selected.
 */
package app.grid.model

import app.banner.TextUIModel

data class GridOptionUIModel(
    val label: TextUIModel,
    val helpLayerUrl: String,
    val amount: TextUIModel,
    val selected: Boolean,
)
