/*
 * Maps R.id values to constants for view lookups such as findViewById. Every field keeps the
 * resource's name except cashHeaderMenuItem. Ids are unique in the app but may appear in several
 * layouts, so a lookup returns the first matching view in the hierarchy searched, not a particular
 * one.
 */
package res;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int actionButton = R.id.actionButton;

    public static final int appBar = R.id.appBar;

    public static final int appToolbar = R.id.appToolbar;

    public static final int backgroundImage = R.id.backgroundImage;

    public static final int badgeContainer = R.id.badgeContainer;

    public static final int barrier = R.id.barrier;

    public static final int captionText = R.id.captionText;

    public static final int cardActionButton = R.id.cardActionButton;

    public static final int cardSubtitleText = R.id.cardSubtitleText;

    public static final int cardTitleText = R.id.cardTitleText;

    // The header's purse is the cart menu's item (menu/cart.xml), which BaseActivity2 inflates.
    public static final int cashHeaderMenuItem = R.id.cart_menu_button;

    /**
     * collapsingLayout, coordinatorLayout and appBar are separate ids, each matching only the view
     * that declares it.
     */
    public static final int collapsingLayout = R.id.collapsingLayout;

    public static final int container = R.id.container;

    public static final int contentView = R.id.contentView;

    public static final int coordinatorLayout = R.id.coordinatorLayout;

    public static final int deleteButton = R.id.deleteButton;

    /**
     * Shares its name with DrawableIds.divider, but this one is an R.id value; passing one where
     * the other is expected compiles, since both are plain ints, and fails only at run time.
     */
    public static final int divider = R.id.divider;

    public static final int editButton = R.id.editButton;

    public static final int endGuideline = R.id.endGuideline;

    public static final int favoriteButton = R.id.favoriteButton;

    /**
     * firstButton, secondButton and thirdButton are not adjacent because fields are sorted by
     * name; code that needs them in order must list them itself.
     */
    public static final int firstButton = R.id.firstButton;

    public static final int headerJackpot = R.id.headerJackpot;

    public static final int headerLogo = R.id.headerLogo;

    public static final int imageContainer = R.id.imageContainer;

    public static final int imageView = R.id.imageView;

    /**
     * jackpot_view keeps snake_case while headerJackpot is camelCase; each field follows its
     * resource's own spelling.
     */
    public static final int jackpot_view = R.id.jackpot_view;

    public static final int leftGrid = R.id.leftGrid;

    /**
     * left_image and right_image keep snake_case while leftGrid and rightGrid use camelCase, so
     * the two pairs cannot be found by one search pattern.
     */
    public static final int left_image = R.id.left_image;

    public static final int loadingShimmer = R.id.loadingShimmer;

    public static final int loginButton = R.id.loginButton;

    public static final int mainTabs = R.id.mainTabs;

    public static final int messageText = R.id.messageText;

    public static final int notificationsView = R.id.notificationsView;

    /**
     * oddsText, stakeText and returnText are scattered by name sorting, though a single row may
     * look up all three.
     */
    public static final int oddsText = R.id.oddsText;

    public static final int priceRow = R.id.priceRow;

    public static final int priceView = R.id.priceView;

    public static final int primaryText = R.id.primaryText;

    public static final int purseBackgroundLayer = R.id.purseBackgroundLayer;

    /**
     * These two pwa_ ids share their prefix with the pwa_ layouts in LayoutIds, but they are view
     * ids, not layouts.
     */
    public static final int pwa_already_installed_layout = R.id.pwa_already_installed_layout;

    public static final int pwa_install_warning_layout = R.id.pwa_install_warning_layout;

    public static final int returnText = R.id.returnText;

    public static final int rightGrid = R.id.rightGrid;

    public static final int right_image = R.id.right_image;

    public static final int scanButton = R.id.scanButton;

    public static final int secondButton = R.id.secondButton;

    public static final int secondaryText = R.id.secondaryText;

    public static final int shuffleButton = R.id.shuffleButton;

    public static final int slider_item_tag = R.id.slider_item_tag;

    public static final int stakeText = R.id.stakeText;

    public static final int startGuideline = R.id.startGuideline;

    public static final int statusText = R.id.statusText;

    public static final int subtitleText = R.id.subtitleText;

    public static final int summaryText = R.id.summaryText;

    public static final int tertiaryText = R.id.tertiaryText;

    public static final int textView = R.id.textView;

    /**
     * The five text_ fields are sorted by name, so they read five, four, one, three, two; code
     * that walks them as one to five must order them itself.
     */
    public static final int text_five = R.id.text_five;

    public static final int text_four = R.id.text_four;

    public static final int text_one = R.id.text_one;

    public static final int text_three = R.id.text_three;

    public static final int text_two = R.id.text_two;

    public static final int thirdButton = R.id.thirdButton;

    public static final int titleText = R.id.titleText;

    /**
     * toolbar, appToolbar and toolbarContainer are three distinct ids; using the wrong one gives
     * null or another view at run time, not a compile error.
     */
    public static final int toolbar = R.id.toolbar;

    public static final int toolbarContainer = R.id.toolbarContainer;

    public static final int valueText = R.id.valueText;
}
