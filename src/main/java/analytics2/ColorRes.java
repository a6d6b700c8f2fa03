/*
 * Holds one color resource ID as a constant assigned in the static initializer.
 */
package analytics2;

public final class ColorRes {
    public static final int colorPrimary;

    static {
        colorPrimary = 2131099844;
    }
}
