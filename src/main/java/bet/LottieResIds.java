package bet;

/**
 * Raw (Lottie) animation ids of the bet screens under the names the callers use.
 */
public final class LottieResIds {

    private LottieResIds() {
    }

    /** The greeting of the confirmation screen: the validation animation. */
    public static final int greeting = R.raw.validation_background;

    /** The confirmation screen while the bet is being placed: the loading animation. */
    public static final int pending = R.raw.loading_animation;
}
