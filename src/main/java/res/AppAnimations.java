package res;

/**
 * Animation ids of the app's resources under the names the callers use.
 */
public final class AppAnimations {

    private AppAnimations() {
    }

    public static final int enterTransition = R.anim.enter_transition;

    public static final int exitTransition = R.anim.exit_transition;

    public static final int emptyBav = R.raw.empty_bav;

    /** Empty-list animation, the one the empty BAV list shows. */
    public static final int EMPTY = R.raw.empty_bav;
}
