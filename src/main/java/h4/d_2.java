package h4;

import androidx.core.util.ObjectsCompat;

/**
 * The androidx object helpers under their renamed name.
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean a(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
