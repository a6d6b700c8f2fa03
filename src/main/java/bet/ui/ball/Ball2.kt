package bet.ui.ball

import app.banner.TextUIModel
import app.bet.recap2.BallType
import app.shape.ShapeType

/**
 * A selectable ball of a number grid: its label, whether it is selected or can be clicked, the
 * colour source of its background and its shape.
 */
data class Ball2(
    val label: TextUIModel,
    val selected: Boolean,
    val enabled: Boolean,
    val roundColor: BallType,
    val shapeType: ShapeType,
)
