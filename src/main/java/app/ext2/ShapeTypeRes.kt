package app.ext2

import androidx.annotation.DrawableRes
import app.shape.ShapeType
import res.R
import theme.BallDrawables

/**
 * The picture drawn for a selected ball of this shape where path shapes are not drawn (the compat
 * balls): the game's own special ball.
 */
@get:DrawableRes
val ShapeType.labelRes: Int
    get() = when (this) {
        ShapeType.Round -> BallDrawables.circleBall
        ShapeType.Star -> BallDrawables.starBall
        ShapeType.Petal -> BallDrawables.petalBall
    }

/**
 * The picture drawn for a ball of this shape that is not selected, in the compat balls: the
 * outline of the shape.
 */
@get:DrawableRes
val ShapeType.descriptionRes: Int
    get() = when (this) {
        ShapeType.Round -> BallDrawables.circleBall
        ShapeType.Star -> R.drawable.ball_star_outline
        ShapeType.Petal -> R.drawable.ball_petal_outline
    }
