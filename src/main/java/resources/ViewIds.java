/*
 * Aliases view ids from the app's R class. Each field reads the R.id field of its own name, so
 * unlike LayoutIds no alias renames its resource.
 */
package resources;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    /**
     * The private constructor leaves only the static fields to use.
     */
    private ViewIds() {
    }

    public static final int actionButton = R.id.actionButton;

    public static final int header_layout = R.id.header_layout;

    public static final int imageView = R.id.imageView;

    public static final int paddingItem = R.id.paddingItem;

    public static final int secondaryGridItem = R.id.secondaryGridItem;

    public static final int textViewDescription = R.id.textViewDescription;

    public static final int textViewSubtitle = R.id.textViewSubtitle;

    public static final int textViewTitle = R.id.textViewTitle;

    public static final int webview_container = R.id.webview_container;

    public static final int webview_errorlayer = R.id.webview_errorlayer;
}
