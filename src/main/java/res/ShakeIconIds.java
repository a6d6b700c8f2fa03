package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class ShakeIconIds {

    private ShakeIconIds() {
    }

    /** Played by the shake and flash help (LottieItem): an animation, as the shuffle icon. */
    public static final int shakeNFlash = R.raw.flash;

    /** Looping loading animation shown as a button icon while an action runs. */
    public static final int loadingAnimation = R.raw.loading_animation;

    /** Animated icon of a grid's shuffle button: plays while the grid's numbers are drawn again. */
    public static final int shuffleIcon = R.raw.flash;
}
