package ui.resources;

/**
 * String ids of the bet modes' titles (the legacy bet screen's tab titles) under the names the
 * callers use.
 */
public final class BetModeIcons {

    private BetModeIcons() {
    }

    public static final int classic = R.string.bet_mode_classic;

    public static final int multiChances = R.string.bet_mode_multi_chances;

    public static final int speedy = R.string.speedy_label;
}
