/*
 * Each field holds one R.string id, most under the resource's own name, for callers to resolve,
 * for example with Context.getString.
 */
package res;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class AppStrings {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * fields.
     */
    private AppStrings() {
    }

    public static final int ralsaViaHomeTitle = R.string.ralsaViaHomeTitle;

    public static final int invite_add_BAV_at_least_2_weeks_ago = R.string.invite_add_BAV_at_least_2_weeks_ago;

    public static final int add_old_BAV_details_to_simulate_your_income = R.string.add_old_BAV_details_to_simulate_your_income;

    public static final int add_old_BAV = R.string.add_old_BAV;

    public static final int ralsaViaListEmptyTitle = R.string.ralsaViaListEmptyTitle;

    public static final int ralsaViaListNewGameButton = R.string.ralsaViaListNewGameButton;

    public static final int ralsaViaDeletedError = R.string.ralsaViaDeletedError;

    public static final int ralsaViaListLoadError = R.string.ralsaViaListLoadError;
}
