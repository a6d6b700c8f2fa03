/*
 * Holds one int identifier as a public compile-time constant.
 */
package res.ids;

public final class Ids {

    /**
     * Because this is a constant expression, the compiler copies its value into every class that
     * reads it, so changing it means recompiling those classes.
     */
    public static final int resourceId =
            2131363324;
}
