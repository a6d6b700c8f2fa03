package designsystem;

import res.R;

/**
 * String ids of the receipt footer buttons under the names the callers use.
 */
public final class CommonStrings {

    private CommonStrings() {
    }

    /** Label of the replay button. */
    public static final int replay = R.string.replay_button;

    /** Label of the draw results button. */
    public static final int draw_results = R.string.draw_result_preview_title;
}
