package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int buttonLayout = R.layout.button_layout;

    public static final int cardLayout = R.layout.card_layout;

    public static final int headerLayout = R.layout.header_layout;

    public static final int resultsLayout = R.layout.results_layout;
}
