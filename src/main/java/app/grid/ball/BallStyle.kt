/*
 * Describes how a grid ball is drawn. Each variant carries one drawable background, and the nested
 * special group lets callers test for any special shape with a single type check.
 */
package app.grid.ball

import androidx.annotation.DrawableRes

sealed class BallStyle {
    abstract val background: Int

    data class Classic(@DrawableRes override val background: Int) : BallStyle()
    data class Separator(@DrawableRes override val background: Int) : BallStyle()

    /**
     * Petal, Circle and Star are the only subclasses, so a check against this type covers all
     * three.
     */
    sealed class SpecialBall : BallStyle() {
        data class Petal(@DrawableRes override val background: Int) : SpecialBall()
        data class Circle(@DrawableRes override val background: Int) : SpecialBall()
        data class Star(@DrawableRes override val background: Int) : SpecialBall()
    }
}
