/*
 * Holds one drawable resource ID as a constant assigned in the static initializer.
 */
package analytics2;

public final class DrawableRes {
    public static final int iconLogo;

    static {
        iconLogo = 2131231277;
    }
}
