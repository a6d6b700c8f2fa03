package ui.resources;

/**
 * Raw (Lottie) animation ids of the app's resources under the names the callers use.
 */
public final class AnimationIds {

    private AnimationIds() {
    }

    public static final int FAVORITES = R.raw.favorites;

    public static final int FLASH = R.raw.flash;

    public static final int FLASH_MULTIPLE = R.raw.flash_multiple;

    public static final int LAST_BET = R.raw.last_bet;
}
