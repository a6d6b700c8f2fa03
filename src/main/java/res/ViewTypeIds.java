/*
 * Despite the class name, every constant is an R.id value, the same kind as in ViewIds; because
 * resource ids are unique in the app, each can also serve as a distinct int key. Names group by
 * prefix, such as buttonLayout, countDown, recyclerLayout and textImage, matching layout names in
 * LayoutIds.
 */
package res;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    /**
     * ACTION is written in upper case like a constant, but it is an ordinary R.id value like the
     * rest.
     */
    public static final int ACTION = R.id.ACTION;

    public static final int buttonLayoutButton = R.id.buttonLayoutButton;

    public static final int buttonLayoutContainer = R.id.buttonLayoutContainer;

    public static final int buttonLayoutImage = R.id.buttonLayoutImage;

    public static final int buttonLayoutText1 = R.id.buttonLayoutText1;

    public static final int buttonLayoutText2 = R.id.buttonLayoutText2;

    public static final int carouselButton = R.id.carouselButton;

    public static final int carouselComponent = R.id.carouselComponent;

    public static final int carouselHeader = R.id.carouselHeader;

    public static final int countDownButton = R.id.countDownButton;

    public static final int countDownComponent = R.id.countDownComponent;

    public static final int countDownImage = R.id.countDownImage;

    public static final int countDownLayout = R.id.countDownLayout;

    public static final int countDownSubtitle = R.id.countDownSubtitle;

    public static final int countDownTitle = R.id.countDownTitle;

    public static final int frameComponentFrame = R.id.frameComponentFrame;

    public static final int frameComponentHeader = R.id.frameComponentHeader;

    /**
     * The three carousel_item ids keep the resource's snake_case spelling, unlike the camelCase
     * ids around them.
     */
    public static final int game_carousel_item = R.id.game_carousel_item;

    public static final int highlighted_carousel_item = R.id.highlighted_carousel_item;

    public static final int iconTextImage = R.id.iconTextImage;

    public static final int iconTextText = R.id.iconTextText;

    /**
     * LayoutIds.mentionItem has the same field name but holds an R.layout id; the two ints differ
     * and cannot replace each other.
     */
    public static final int mentionItem = R.id.mentionItem;

    public static final int other_carousel_item = R.id.other_carousel_item;

    /**
     * recycler, like mentionItem and singleText, shares its name with a LayoutIds field that holds
     * a layout id, not this view id.
     */
    public static final int recycler = R.id.recycler;

    public static final int recyclerLayoutButton = R.id.recyclerLayoutButton;

    public static final int recyclerLayoutHeader = R.id.recyclerLayoutHeader;

    public static final int recyclerLayoutList = R.id.recyclerLayoutList;

    public static final int recyclerLayoutTitle = R.id.recyclerLayoutTitle;

    public static final int singleText = R.id.singleText;

    public static final int textImageImage = R.id.textImageImage;

    public static final int textImageSubtitle = R.id.textImageSubtitle;

    public static final int textImageTitle = R.id.textImageTitle;
}
