package fonts;

import res.R;

/**
 * Font ids of the app's resources under the names the callers use.
 */
public final class FontIds {

    private FontIds() {
    }

    public static final int highlighted = R.font.bold;

    public static final int regular = R.font.regular;
}
