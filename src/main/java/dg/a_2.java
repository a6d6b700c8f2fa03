package dg;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

/**
 * The Material animation interpolators under their renamed names.
 */
public final class a_2 {

    private a_2() {
    }

    public static final TimeInterpolator c = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;

    public static final TimeInterpolator d = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR;
}
