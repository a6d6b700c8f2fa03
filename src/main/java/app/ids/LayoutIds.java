package app.ids;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int DETAILED_CARD = R.layout.detailed_card;

    public static final int GRID_VERTICAL_CAROUSEL = R.layout.grid_vertical_carousel;

    public static final int IMAGE_TEXT_CARD = R.layout.image_text_card;

    public static final int itemGridButtons = R.layout.item_grid_buttons;

    public static final int itemSubtitle = R.layout.item_grid_subtitle;

    public static final int itemTitle = R.layout.item_grid_title;
}
