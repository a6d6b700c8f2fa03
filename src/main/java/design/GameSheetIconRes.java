package design;

import res.R;

/**
 * Drawable and colour ids of the bet screens under the names the callers use.
 */
public final class GameSheetIconRes {

    private GameSheetIconRes() {
    }

    public static final int stickyGaugeItemBackground = R.drawable.sticky_gauge_item_background;

    public static final int shimmerBackground = R.color.shimmer_background;

    public static final int choiceText = R.color.choice_text;

    public static final int choiceButtonTint = R.color.choice_button_tint;

    /** Colour of the subscript and superscript parts of a game text. */
    public static final int scriptSpanColor = R.color.script_span_color;
}
