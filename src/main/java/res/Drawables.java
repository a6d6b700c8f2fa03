package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int slider_item_background = R.drawable.slider_item_background;

    public static final int snackbarErrorIcon = R.drawable.snackbar_error_icon;

    public static final int tabBackground = R.drawable.tab_background;

    public static final int markerIcon = R.drawable.pdv_marker;

    public static final int markerIconSelected = R.drawable.pdv_marker_selected;
}
