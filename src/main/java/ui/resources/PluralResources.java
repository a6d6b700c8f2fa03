package ui.resources;

/**
 * Plural ids of the app's resources under the names the callers use.
 */
public final class PluralResources {

    private PluralResources() {
    }

    public static final int jackpotLargeUnit = R.plurals.jackpotLargeUnit;
}
