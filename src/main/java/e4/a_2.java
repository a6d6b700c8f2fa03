package e4;

import androidx.core.math.MathUtils;

/**
 * The androidx math helpers under their renamed name.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The value kept between min and max.
     */
    public static int b(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
