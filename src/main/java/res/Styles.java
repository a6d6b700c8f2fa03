package res;

/**
 * Style ids of the app's resources under the names the callers use.
 */
public final class Styles {

    private Styles() {
    }

    public static final int SliderItemTextAppearance = R.style.SliderItemTextAppearance;

    public static final int SliderLayout = R.style.SliderLayout;
}
