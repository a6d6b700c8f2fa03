/*
 * Maps animation progress to a cubic ease-in-out curve; 0.5 gives 0.5 and the halves mirror each
 * other.
 */
package interpolation

import android.view.animation.Interpolator
import kotlin.math.abs
import kotlin.math.pow

class CubicEaseInOutInterpolator : Interpolator {
    override fun getInterpolation(elapsedTimeRate: Float): Float {
        var t: Float = elapsedTimeRate * 2
        return if (t < 1) 0.5f * t.pow(3) else {
            t = 2 - t
            1 - (0.5f * abs(t.pow(3)))
        }
    }


}
