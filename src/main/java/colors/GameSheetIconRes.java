package colors;

import fr.taltanix.apps.fdj.R;

/**
 * Colour ids of the status label of a history game row under the names the callers use.
 */
public final class GameSheetIconRes {

    private GameSheetIconRes() {
    }

    /** Text and icon of a blocking or waiting status. */
    public static final int statusText = R.color.history_status_text;

    /** Background of a waiting status, or of a blocking status on a disabled row. */
    public static final int statusBackground = R.color.history_status_background;

    /** Background of a blocking status on an enabled row. */
    public static final int statusEnabledBackground = R.color.history_status_enabled_background;

    /** Text and icon of a rejected status. */
    public static final int rejectedText = R.color.history_rejected_text;

    /** Background of a rejected status. */
    public static final int rejectedBackground = R.color.history_rejected_background;
}
