package res;

/**
 * Animation ids of the app's resources under the names the callers use.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int enter = R.anim.enter;

    public static final int exit = R.anim.exit;
}
