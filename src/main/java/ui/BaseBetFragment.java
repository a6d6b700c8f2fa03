package ui;

import res.R;

/**
 * Dimension ids of the lobby tiles under the names the callers use.
 */
public final class BaseBetFragment {

    private BaseBetFragment() {
    }

    public static final int cardCornerRadius = R.dimen.card_corner_radius;
}
