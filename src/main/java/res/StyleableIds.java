package res;

/**
 * Styleable ids of HeaderLayout under the names the callers use.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] HeaderLayout = R.styleable.HeaderLayout;

    public static final int HeaderLayout_layout = R.styleable.HeaderLayout_layout;

    public static final int HeaderLayout_headerEnabled = R.styleable.HeaderLayout_headerEnabled;
}
