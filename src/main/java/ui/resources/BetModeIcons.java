package ui.resources;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class BetModeIcons {

    private BetModeIcons() {
    }

    public static final int classic = R.drawable.classic;

    public static final int multiChances = R.drawable.multi_chances;

    public static final int speedy = R.drawable.speedy;
}
