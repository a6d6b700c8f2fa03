package ui.resources;

/**
 * Styleable ids of GridActionButtonsComponent and of its children's layout attributes, under the
 * names the callers use.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] GRID_ACTION_BUTTONS = R.styleable.GridActionButtonsComponent;

    public static final int BUTTON_MARGIN_START = R.styleable.GridActionButtonsComponent_buttonMarginStart;

    public static final int[] LAYOUT_PARAMS = R.styleable.GridActionButtonsComponent_Layout;

    public static final int LAYOUT_HEIGHT = R.styleable.GridActionButtonsComponent_Layout_android_layout_height;

    public static final int LAYOUT_WIDTH = R.styleable.GridActionButtonsComponent_Layout_android_layout_width;

    public static final int SINGLE_LINE = R.styleable.GridActionButtonsComponent_Layout_android_singleLine;
}
