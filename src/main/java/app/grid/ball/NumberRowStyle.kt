/*
 * Groups the ball styles and colour resources for one number row, with the separator style
 * optional.
 */
package app.grid.ball

import androidx.annotation.ColorRes

class NumberRowStyle(
    val classicBall: BallStyle.Classic,
    @ColorRes val classicBackgroundTint: Int,
    @ColorRes val classicTextColor: Int,
    val separator: BallStyle.Separator?,
    val specialBall: BallStyle.SpecialBall,
    @ColorRes val specialBackgroundTint: Int,
    @ColorRes val specialTextColor: Int,
)
