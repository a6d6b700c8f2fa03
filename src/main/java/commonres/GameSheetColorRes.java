package commonres;

import res.R;

/**
 * Colour ids of the collapsing app bar under the names the callers use.
 */
public final class GameSheetColorRes {

    private GameSheetColorRes() {
    }

    /** Toolbar scrim shown once the app bar is collapsed over a remote or transparent banner. */
    public static final int scrimColor = R.color.header_background;
}
