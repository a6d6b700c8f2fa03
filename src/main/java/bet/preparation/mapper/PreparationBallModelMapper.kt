package bet.preparation.mapper

import app.banner.TextUIModel
import app.bet.recap2.BallType
import app.shape.ShapeType
import bet.ui.ball.Ball2

/**
 * Maps one number of the preparation grid to its round classic ball, labelled with the number.
 */
class PreparationBallModelMapper {
    fun toBallModel(ballNumber: String, isEnabled: Boolean, isSelected: Boolean): Ball2 =
        Ball2(
            label = TextUIModel.DynamicString(ballNumber),
            selected = isSelected,
            enabled = isEnabled,
            roundColor = BallType.CLASSIC_NUMBER,
            shapeType = ShapeType.Round,
        )
}
