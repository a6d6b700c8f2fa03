/*
 * Mirrors a set of R.layout entries as static int constants, so callers can write LayoutIds.X
 * instead of referring to R.layout directly. Each field holds the value of one layout resource and
 * never changes. Field names use the layout's own snake_case name, a camelCase form of it or upper
 * case, as they stand. The class holds no state.
 */
package ui.resources;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    /**
     * The private constructor means no instance can be created outside the class.
     */
    private LayoutIds() {
    }

    /**
     * BET_SCREEN and GRID_ACTION_BUTTON are the only upper-case names, and both still map to the
     * matching snake_case layouts.
     */
    public static final int BET_SCREEN = R.layout.bet_screen;

    public static final int GRID_ACTION_BUTTON = R.layout.grid_action_button;

    public static final int action_row = R.layout.action_row;

    public static final int autoOrientation = R.layout.auto_orientation;

    public static final int barrierButton = R.layout.barrier_button;

    public static final int betGridMultipleLayout = R.layout.bet_grid_multiple_layout;

    /**
     * Three similar names point to three different layouts: bet_multi_chance_pack,
     * multi_chance_pack and, through multiChancePack, bet_multi_chance_card.
     */
    public static final int bet_multi_chance_pack = R.layout.bet_multi_chance_pack;

    public static final int bet_scrollable_content = R.layout.bet_scrollable_content;

    public static final int buttonTextLayout = R.layout.button_text_layout;

    public static final int check_box_row = R.layout.check_box_row;

    public static final int classic_bet = R.layout.classic_bet;

    public static final int constraintButtonsLayout = R.layout.constraint_buttons_layout;

    public static final int flashBetLayout = R.layout.flash_bet_layout;

    public static final int flashMultipleAmount = R.layout.flash_multiple_amount;

    public static final int fragment_speedy_bet = R.layout.fragment_speedy_bet;

    public static final int game_screen = R.layout.game_screen;

    public static final int gaugeLayout = R.layout.gauge_layout;

    public static final int guideline = R.layout.guideline;

    public static final int guidelineText = R.layout.guideline_text;

    public static final int header_screen = R.layout.header_screen;

    public static final int itemJokerPlusHelp = R.layout.item_joker_plus_help;

    public static final int itemJokerPlusMention = R.layout.item_joker_plus_mention;

    public static final int itemJokerPlusOption = R.layout.item_joker_plus_option;

    public static final int itemJokerPlusRecap = R.layout.item_joker_plus_recap;

    public static final int itemJokerProfit = R.layout.item_joker_profit;

    public static final int itemMention = R.layout.item_mention;

    public static final int itemProfit = R.layout.item_profit;

    public static final int itemSummaryDraw = R.layout.item_summary_draw;

    public static final int item_body = R.layout.item_body;

    public static final int item_caption = R.layout.item_caption;

    public static final int item_grid = R.layout.item_grid;

    public static final int item_image = R.layout.item_image;

    public static final int item_lottie = R.layout.item_lottie;

    public static final int item_more_info = R.layout.item_more_info;

    /**
     * item_more_info_section, item_subtitle and item_text carry the same layout names that
     * MoreInfoSectionBinding, SubtitleBinding and TextBinding inflate.
     */
    public static final int item_more_info_section = R.layout.item_more_info_section;

    public static final int item_selection_type_header = R.layout.item_selection_type_header;

    public static final int item_subtitle = R.layout.item_subtitle;

    public static final int item_text = R.layout.item_text;

    public static final int item_title = R.layout.item_title;

    public static final int list_screen = R.layout.list_screen;

    /**
     * Sits after list_screen, so it breaks the alphabetical order the other fields mostly follow.
     */
    public static final int explanation = R.layout.explanation;

    public static final int lottieLayout = R.layout.lottie_layout;

    /**
     * This field name does not match its layout; it resolves to bet_multi_chance_card, not
     * multi_chance_pack.
     */
    public static final int multiChancePack = R.layout.bet_multi_chance_card;

    public static final int multi_chance_pack = R.layout.multi_chance_pack;

    public static final int number = R.layout.number;

    public static final int pack = R.layout.pack;

    public static final int priceLayout = R.layout.price_layout;

    public static final int progressInfoLayout = R.layout.progress_info_layout;

    /**
     * recycler and recyclerLayout are two separate layouts, and ViewIds also has a field named
     * recycler that holds a view id.
     */
    public static final int recycler = R.layout.recycler;

    public static final int recyclerLayout = R.layout.recycler_layout;

    public static final int rules = R.layout.rules;

    /**
     * ViewIds has a slider field too, but there it is an R.id value; the two cannot be used in
     * place of each other.
     */
    public static final int slider = R.layout.slider;

    public static final int spacer = R.layout.spacer;

    public static final int speedyLine = R.layout.speedy_line;

    public static final int speedyNumber = R.layout.speedy_number;

    /**
     * ViewIds also declares switchItem as an id, so a field name alone does not show which
     * resource type is meant.
     */
    public static final int switchItem = R.layout.switch_item;

    public static final int switchLayout = R.layout.switch_layout;

    public static final int text_grid = R.layout.text_grid;

    public static final int twoText = R.layout.two_text;
}
