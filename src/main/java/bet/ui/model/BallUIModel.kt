/*
 * Describes one drawn ball; by default it is selected, animates with no delay and has a background
 * alpha of zero.
 */
package bet.ui.model

import kotlin.time.Duration

data class BallUIModel(
        val background: Int,
        val value: String,
        val selected:Boolean = true,
        val delayAnimationDuration: Duration = Duration.ZERO,
        val backgroundAlpha: Float = 0f
)
