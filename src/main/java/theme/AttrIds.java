package theme;

/**
 * Theme attribute ids under the names the callers use.
 */
public final class AttrIds {

    private AttrIds() {
    }

    /** The theme's colour for link text. */
    public static final int apTextColorLink = android.R.attr.textColorLink;
}
