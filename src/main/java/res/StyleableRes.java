package res;

/**
 * Styleable ids of CodesComponent under the names the callers use.
 */
public final class StyleableRes {

    private StyleableRes() {
    }

    public static final int[] codesComponent = R.styleable.CodesComponent;

    public static final int codesComponentMargin = R.styleable.CodesComponent_codesComponentMargin;
}
