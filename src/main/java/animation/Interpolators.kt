package animation

import android.animation.TimeInterpolator
import com.google.android.material.animation.AnimationUtils

/**
 * Interpolators of the fades, by direction.
 */
object Interpolators {
    /** Fade towards full opacity. */
    val FADE_IN: TimeInterpolator = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR

    /** Fade towards transparency. */
    val FADE_OUT: TimeInterpolator = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
}
