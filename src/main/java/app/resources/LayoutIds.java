/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.resources;

public final class LayoutIds {

    public static final int mainLayoutId = 2131558437;
}
