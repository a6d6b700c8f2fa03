package design;

import res.R;

/**
 * Text size ids of the game details header, the styleable of the rounded video frame and the
 * layout of a history section title, under the names the callers use.
 */
public final class DesignTokens {

    private DesignTokens() {
    }

    public static final int textSizeXxlarge = R.dimen.text_size_xxlarge;

    public static final int textSizeXlarge = R.dimen.text_size_xlarge;

    public static final int[] RoundRectCornerFrameLayout = R.styleable.RoundRectCornerFrameLayout;

    public static final int RoundRectCornerFrameLayout_cornerRadius = R.styleable.RoundRectCornerFrameLayout_cornerRadius;

    public static final int historyTitleLayout = R.layout.history_title_item;
}
