/*
 * Maps animation progress to a circular ease-in-out curve, slow at both ends, fastest at the
 * midpoint, where 0.5 gives 0.5.
 */
package interpolation

import android.view.animation.Interpolator
import kotlin.math.sqrt

class CircularEaseInOutInterpolator : Interpolator {
    override fun getInterpolation(elapsedTimeRate: Float): Float {
        var t: Float = elapsedTimeRate * 2f
        return if (t < 1)
            -0.5f * (sqrt(1 - t * t) - 1)
        else {
            t -= 2f
            0.5f * (sqrt(1 - t * t) + 1)
        }
    }


}
