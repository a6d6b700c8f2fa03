package res;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int fragmentContainer = R.id.header_fragment_container;
}
