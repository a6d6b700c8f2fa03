package ui.base

import android.content.res.Resources
import app.grid.ball.BallStyle
import app.grid.ball.GridNumberModel
import app.ui.strings.StringIds

fun GridNumberModel.getErrorMessage(resources: Resources): String {
    // With no else branch, a new BallStyle subtype will not compile until it gets a branch here.
    // The separator message is the only one without a number.
    return when (type) {
        is BallStyle.ClassicBall -> resources.getString(StringIds.classicBall, number)
        is BallStyle.SeparatorBall -> resources.getString(StringIds.separator)
        is BallStyle.SpecialBall.CircleBall -> resources.getString(StringIds.circle, number)
        is BallStyle.SpecialBall.StarBall -> resources.getString(StringIds.star, number)
        is BallStyle.SpecialBall.PetalBall -> resources.getString(StringIds.petal, number)
    }
}
