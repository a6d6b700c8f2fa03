/*
 * Aliases layout ids from the app's R class as static ints. Several aliases rename their layout:
 * permission inflates permissions_prompt and carouselCard inflates carousel_card.
 */
package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private LayoutIds() {
    }

    /**
     * activity_web_view keeps the layout's own name, unlike the camelCase aliases below.
     */
    public static final int activity_web_view = R.layout.activity_web_view;

    public static final int banner = R.layout.banner;

    public static final int carouselCard = R.layout.carousel_card;

    public static final int paddingItem = R.layout.padding_item;

    public static final int permission = R.layout.permissions_prompt;

    public static final int promotedGridVertical = R.layout.promoted_grid_vertical;

    public static final int secondaryGridItem = R.layout.secondary_grid_item;

    public static final int valoWinner = R.layout.valo_winner;
}
