package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int actionButton = R.id.actionButton;

    public static final int cardView = R.id.cardView;

    public static final int containerLayout = R.id.containerLayout;

    public static final int contentLayout = R.id.contentLayout;

    public static final int labelView = R.id.labelView;

    public static final int progressView = R.id.progressView;

    public static final int scoreView = R.id.scoreView;

    public static final int statusView = R.id.statusView;

    public static final int textOne = R.id.textOne;

    public static final int textTwo = R.id.textTwo;

    public static final int titleView = R.id.titleView;
}
