/*
 * Exposes the SliderLayout styleable: the int array of attribute ids passed to
 * obtainStyledAttributes, and the position of each attribute in the TypedArray it returns.
 */
package res;

/**
 * Styleable ids of SliderLayout under the names the callers use.
 */
public final class Styleables {

    private Styleables() {
    }

    public static final int[] SliderLayout = R.styleable.SliderLayout;

    /**
     * Each SliderLayout_ value is an index into the array above, not an attribute id, so it only
     * means something with a TypedArray built from that array.
     */
    public static final int SliderLayout_background = R.styleable.SliderLayout_background;

    public static final int SliderLayout_textAppearance = R.styleable.SliderLayout_textAppearance;

    public static final int SliderLayout_itemBackground = R.styleable.SliderLayout_itemBackground;

    /**
     * itemWidth and itemMinWidth are separate attributes, each read at its own index.
     */
    public static final int SliderLayout_itemWidth = R.styleable.SliderLayout_itemWidth;

    public static final int SliderLayout_itemMinWidth = R.styleable.SliderLayout_itemMinWidth;

    public static final int SliderLayout_itemHeight = R.styleable.SliderLayout_itemHeight;

    public static final int SliderLayout_itemPaddingHorizontal = R.styleable.SliderLayout_itemPaddingHorizontal;

    public static final int SliderLayout_accessibilityStateEnabled = R.styleable.SliderLayout_accessibilityStateEnabled;

    public static final int SliderLayout_selectionEnabled = R.styleable.SliderLayout_selectionEnabled;
}
