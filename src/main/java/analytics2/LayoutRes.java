/*
 * Holds four layout resource IDs as constants assigned in the static initializer. Each of the four
 * values is distinct.
 */
package analytics2;

public final class LayoutRes {
    public static final int layoutFooter;
    public static final int layoutHeader;
    public static final int layoutItem;
    public static final int layoutMain;

    static {
        layoutFooter = 2131427428;
        layoutHeader = 2131427427;
        layoutItem = 2131427426;
        layoutMain = 2131427416;
    }
}
