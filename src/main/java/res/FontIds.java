package res;

/**
 * Font ids of the app's resources under the names the callers use.
 */
public final class FontIds {

    private FontIds() {
    }

    public static final int metropolisBold = R.font.bold;

    public static final int metropolisMedium = R.font.medium;
}
