package app.ids;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int deleteButton = R.id.deleteButton;

    public static final int editButton = R.id.editButton;

    public static final int favoriteButton = R.id.favoriteButton;

    public static final int gridButtonsItem = R.id.gridButtonsItem;

    public static final int gridPrice = R.id.gridPrice;

    public static final int gridView = R.id.gridView;

    public static final int shuffleButton = R.id.shuffleButton;

    public static final int subtitleItem = R.id.subtitleItem;

    public static final int titleItem = R.id.titleItem;
}
