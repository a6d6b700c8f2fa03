/*
 * Animates a ProgressBar by setting its progress on each frame to a linear blend between
 * fromProgress and toProgress.
 */
package app.progress

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressAnimation(private val progressBar: ProgressBar) : Animation() {
    var fromProgress: Int = 0
    var toProgress: Int = 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // From 20 to 80 at time 0.5 gives 50; toInt truncates, so 50.9 becomes 50.
        val animatedProgress = fromProgress + (toProgress - fromProgress) * interpolatedTime
        progressBar.progress = animatedProgress.toInt()
    }
}
