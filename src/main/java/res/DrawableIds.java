package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int divider = R.drawable.divider;
}
