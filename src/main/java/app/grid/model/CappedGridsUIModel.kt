/*
 * Immutable state holding a title, mention text, grids and a help layer.
 */
package app.grid.model

import bet.ui.model.HelpLayerUIModel as HelperLayerUIModel

data class CappedGridsUIModel(
    val title: String,
    val mention: String,
    val grids: List<GridUIModel>,
    val helperLayer: HelperLayerUIModel,
)
