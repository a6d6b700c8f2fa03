package res;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class AppStrings {

    private AppStrings() {
    }

    public static final int ralsaViaHomeTitle = R.string.ralsaViaHomeTitle;
}
