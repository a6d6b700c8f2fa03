package res;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class MaitreStrings {

    private MaitreStrings() {
    }

    public static final int betDescription = R.string.betDescription;
}
