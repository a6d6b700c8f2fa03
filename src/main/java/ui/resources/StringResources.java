package ui.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int amigoAnnounceLabel = R.string.amigoAnnounceLabel;

    public static final int jackpotDefaultUnit = R.string.jackpotDefaultUnit;

    public static final int kenoEveningLabel = R.string.kenoEveningLabel;

    public static final int kenoMiddayLabel = R.string.kenoMiddayLabel;

    public static final int optionAmountFormat = R.string.optionAmountFormat;
}
