package app.grid.draw

import app.banner.TextUIModel
import bet.ui.model.BallUIModel

/**
 * Second-draw row of a grid: a heading and the numbers of that draw.
 */
data class SecondaryDrawUIModel(
    val text: TextUIModel,
    val numbers: List<BallUIModel>,
)
