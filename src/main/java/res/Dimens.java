package res;

/**
 * Dimension ids of the app's resources under the names the callers use.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int slider_item_height = R.dimen.slider_item_height;

    public static final int slider_item_padding_horizontal = R.dimen.slider_item_padding_horizontal;
}
