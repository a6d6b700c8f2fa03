/*
 * Builds the error text for a grid number by picking a string resource from its ball style and
 * formatting the ball number into it.
 */
package ui.base

import android.content.res.Resources
import app.grid.ball.BallStyle
import app.grid.ball.GridNumberModel
import app.ui.strings.StringIds

fun GridNumberModel.getErrorMessage(resources: Resources): String {
    // Separator is the only style whose text leaves out the number.
    return when (type) {
        is BallStyle.Classic -> resources.getString(StringIds.classicBall, number)
        is BallStyle.Separator -> resources.getString(StringIds.separator)
        is BallStyle.SpecialBall.Circle -> resources.getString(StringIds.circle, number)
        is BallStyle.SpecialBall.Star -> resources.getString(StringIds.star, number)
        is BallStyle.SpecialBall.Petal -> resources.getString(StringIds.petal, number)
    }
}
