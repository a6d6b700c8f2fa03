/*
 * Holds R.layout ids for inflation, for example with LayoutInflater.inflate. Fields use either
 * camelCase or the resource's own snake_case, so buttonLayout stands for button_layout while
 * media_card keeps its file name; the field name alone does not always show the file.
 */
package res;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int buttonLayout = R.layout.button_layout;

    public static final int carousel_card_compact = R.layout.carousel_card_compact;

    public static final int countDownTile = R.layout.count_down_tile;

    public static final int defaultHeaderLayout = R.layout.default_header_layout;

    /**
     * emptyRoot and emptyView are two separate layout files, not two names for one.
     */
    public static final int emptyRoot = R.layout.empty_root;

    public static final int emptyView = R.layout.empty_view;

    public static final int frameComponent = R.layout.frame_component;

    public static final int highlighted_horizontal = R.layout.highlighted_horizontal;

    public static final int iconText = R.layout.icon_text;

    public static final int media_card = R.layout.media_card;

    public static final int mentionItem = R.layout.mention_item;

    /**
     * All seven pwa_ fields keep the file names as they are, so renaming one of those layouts
     * means renaming the field here to keep the names aligned.
     */
    public static final int pwa_offline_multi_list_holder = R.layout.pwa_offline_multi_list_holder;

    public static final int pwa_page_not_exist = R.layout.pwa_page_not_exist;

    public static final int pwa_play_store_scheme = R.layout.pwa_play_store_scheme;

    public static final int pwa_selection_list_item = R.layout.pwa_selection_list_item;

    public static final int pwa_upgrade_available = R.layout.pwa_upgrade_available;

    public static final int pwa_version_item_simple = R.layout.pwa_version_item_simple;

    public static final int pwa_web_contents = R.layout.pwa_web_contents;

    /**
     * recycler and recyclerLayout are distinct layouts; ViewTypeIds has view ids under the same
     * names, which are R.id values and not interchangeable with these.
     */
    public static final int recycler = R.layout.recycler;

    public static final int recyclerLayout = R.layout.recycler_layout;

    public static final int security_start_content = R.layout.security_start_content;

    public static final int singleText = R.layout.single_text;

    public static final int textImage = R.layout.text_image;

    public static final int tipsters_list_no_condition_item = R.layout.tipsters_list_no_condition_item;
}
