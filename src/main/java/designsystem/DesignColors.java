package designsystem;

import fr.taltanix.apps.fdj.R;

/**
 * Colour ids of the receipt detail screen under the names the callers use.
 */
public final class DesignColors {

    private DesignColors() {
    }

    /** Track of the subscription progress bar. */
    public static final int subscription_progress_background = R.color.subscription_progress_background;

    /** Filled part of the subscription progress bar. */
    public static final int subscription_progress = R.color.subscription_progress;
}
