/*
 * Holds three view resource ids as compile-time int constants.
 */
package app.resources;

public final class ViewIds {

    public static final int titleViewId = 2131362744;

    public static final int subtitleViewId = 2131363330;

    public static final int actionViewId = 2131363331;
}
