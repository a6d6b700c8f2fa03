package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int bannerPlaceholder = R.drawable.banner_placeholder;

    public static final int codeBackground = R.drawable.code_background;

    public static final int codeDivider = R.drawable.code_divider;
}
