/*
 * Mirrors R.id entries as static int constants named after the resource, so callers write
 * ViewIds.X instead of referring to R.id directly. Each value is fixed, and the class holds no
 * state. Names keep the resource's own spelling in upper case, camelCase or snake_case. Because
 * Java field names are case-sensitive, near-duplicates such as CHECK_BOX and check_box are
 * distinct ids side by side. Related ids often share a prefix with a LayoutIds field of the same
 * stem.
 */
package ui.resources;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    /**
     * The private constructor means no instance can be created outside the class.
     */
    private ViewIds() {
    }

    /**
     * CHECK_BOX and check_box further down are different ids; using one where the other was meant
     * finds another view or none.
     */
    public static final int CHECK_BOX = R.id.CHECK_BOX;

    public static final int CLOSE_BUTTON = R.id.CLOSE_BUTTON;

    /**
     * CODE is separate from rulesCodes and mineTiaCodesId, which are ids of their own.
     */
    public static final int CODE = R.id.CODE;

    /**
     * COMPOSE_BOTTOM, COMPOSE_MIDDLE and COMPOSE_TOP are distinct from bottom_compose_view,
     * middle_compose_view and top_compose_view further down.
     */
    public static final int COMPOSE_BOTTOM = R.id.COMPOSE_BOTTOM;

    public static final int COMPOSE_MIDDLE = R.id.COMPOSE_MIDDLE;

    public static final int COMPOSE_TOP = R.id.COMPOSE_TOP;

    /**
     * DIVIDER is one of several divider ids, alongside separator, footer_divider, mineTiaDividerId
     * and progressInfoDividerId.
     */
    public static final int DIVIDER = R.id.DIVIDER;

    /**
     * FIRST_BUTTON, SECOND_BUTTON and THIRD_BUTTON form an ordinal trio, while PRIMARY_BUTTON and
     * SECONDARY_BUTTON form a separate pair. SECOND_BUTTON and SECONDARY_BUTTON differ by only a
     * few letters.
     */
    public static final int FIRST_BUTTON = R.id.FIRST_BUTTON;

    public static final int FOOTER_TEXT = R.id.FOOTER_TEXT;

    public static final int GREETING = R.id.GREETING;

    public static final int GRID_MENU_TYPE_TAG = R.id.GRID_MENU_TYPE_TAG;

    /**
     * ICON and icon differ only in case and are two separate ids.
     */
    public static final int ICON = R.id.ICON;

    /**
     * LABEL is separate from label_id, label_text, row_label and check_box_label.
     */
    public static final int LABEL = R.id.LABEL;

    public static final int MISSION_BANNER = R.id.MISSION_BANNER;

    /**
     * PRICE, price, pack_price and priceComponentId are four different ids.
     */
    public static final int PRICE = R.id.PRICE;

    public static final int PRIMARY_BUTTON = R.id.PRIMARY_BUTTON;

    /**
     * PROFIT is separate from profitItem, profitCardProfit, profitComponentId and
     * profitValueTextId.
     */
    public static final int PROFIT = R.id.PROFIT;

    public static final int REJECTED_GRID = R.id.REJECTED_GRID;

    public static final int SECONDARY_BUTTON = R.id.SECONDARY_BUTTON;

    public static final int SECOND_BUTTON = R.id.SECOND_BUTTON;

    /**
     * SPACER, space, spacerItem and mineTiaSpacerId are four separate spacer-related ids.
     */
    public static final int SPACER = R.id.SPACER;

    /**
     * STATUS is not the same id as mineTiaStatusId or progressInfoStatusTextId.
     */
    public static final int STATUS = R.id.STATUS;

    /**
     * SUBTITLE differs from subtitle, subtitle_item, card_subtitle and pack_subtitle.
     */
    public static final int SUBTITLE = R.id.SUBTITLE;

    public static final int THIRD_BUTTON = R.id.THIRD_BUTTON;

    /**
     * TITLE, TITLE_TEXT, title and title_text differ only by case or suffix, yet each is its own
     * id.
     */
    public static final int TITLE = R.id.TITLE;

    public static final int TITLE_TEXT = R.id.TITLE_TEXT;

    /**
     * From here on, fields are listed roughly in ASCII order of their names, so camelCase names
     * come before snake_case ones with the same start, as in betGridMultiple before bet_game_mode.
     */
    public static final int action_button = R.id.action_button;

    public static final int animation_view = R.id.animation_view;

    public static final int app_bar = R.id.app_bar;

    /**
     * The seven autoOrientation ids share their prefix with LayoutIds.autoOrientation.
     */
    public static final int autoOrientationBarrier = R.id.autoOrientationBarrier;

    public static final int autoOrientationButton = R.id.autoOrientationButton;

    public static final int autoOrientationFirstText = R.id.autoOrientationFirstText;

    public static final int autoOrientationLayout = R.id.autoOrientationLayout;

    public static final int autoOrientationSecondText = R.id.autoOrientationSecondText;

    public static final int autoOrientationSlider = R.id.autoOrientationSlider;

    public static final int autoOrientationThirdText = R.id.autoOrientationThirdText;

    /**
     * barrier is distinct from barrierButtonBarrier, guidelineBarrier and autoOrientationBarrier.
     */
    public static final int barrier = R.id.barrier;

    /**
     * The four barrierButton ids share their prefix with LayoutIds.barrierButton.
     */
    public static final int barrierButtonBarrier = R.id.barrierButtonBarrier;

    public static final int barrierButtonButton = R.id.barrierButtonButton;

    public static final int barrierButtonFirstText = R.id.barrierButtonFirstText;

    public static final int barrierButtonSecondText = R.id.barrierButtonSecondText;

    /**
     * The two betGridMultiple ids share their stem with LayoutIds.betGridMultipleLayout.
     */
    public static final int betGridMultipleActionButtonId = R.id.betGridMultipleActionButtonId;

    public static final int betGridMultipleComponentId = R.id.betGridMultipleComponentId;

    /**
     * bet_game_mode and speedy_bet_game_mode are separate ids.
     */
    public static final int bet_game_mode = R.id.bet_game_mode;

    public static final int bet_option = R.id.bet_option;

    /**
     * body_item, caption_item, image_item, lottie_item, subtitle_item, text_item and title_item
     * reverse the word order of the LayoutIds names item_body, item_caption and so on.
     */
    public static final int body_item = R.id.body_item;

    public static final int bottom_compose_view = R.id.bottom_compose_view;

    /**
     * The two buttonText ids share their stem with LayoutIds.buttonTextLayout.
     */
    public static final int buttonTextCloseButtonId = R.id.buttonTextCloseButtonId;

    public static final int buttonTextTitleTextId = R.id.buttonTextTitleTextId;

    public static final int caption_item = R.id.caption_item;

    /**
     * The seven card_ ids share a prefix, but card_pack_content is distinct from pack_content.
     */
    public static final int card_action_button = R.id.card_action_button;

    public static final int card_container = R.id.card_container;

    public static final int card_details = R.id.card_details;

    public static final int card_image = R.id.card_image;

    public static final int card_pack_content = R.id.card_pack_content;

    public static final int card_subtitle = R.id.card_subtitle;

    public static final int card_title = R.id.card_title;

    /**
     * check_box and check_box_label share their stem with LayoutIds.check_box_row.
     */
    public static final int check_box = R.id.check_box;

    public static final int check_box_label = R.id.check_box_label;

    /**
     * The four composeCheckBox ids differ only in their last word, such as FirstText versus
     * SecondText.
     */
    public static final int composeCheckBoxCheckBox = R.id.composeCheckBoxCheckBox;

    public static final int composeCheckBoxComposeView = R.id.composeCheckBoxComposeView;

    public static final int composeCheckBoxFirstText = R.id.composeCheckBoxFirstText;

    public static final int composeCheckBoxSecondText = R.id.composeCheckBoxSecondText;

    /**
     * compose_view is a single id, separate from the top, middle and bottom compose ids.
     */
    public static final int compose_view = R.id.compose_view;

    /**
     * The three constraintButtons ids share their stem with LayoutIds.constraintButtonsLayout.
     */
    public static final int constraintButtonsFirstButtonId = R.id.constraintButtonsFirstButtonId;

    public static final int constraintButtonsSecondButtonId = R.id.constraintButtonsSecondButtonId;

    public static final int constraintButtonsTextViewId = R.id.constraintButtonsTextViewId;

    /**
     * content and content_layout differ from game_content, pack_content, pack_content_layout and
     * card_pack_content.
     */
    public static final int content = R.id.content;

    public static final int content_layout = R.id.content_layout;

    public static final int durations = R.id.durations;

    public static final int empty_text = R.id.empty_text;

    public static final int error_layer = R.id.error_layer;

    public static final int expandableArrow = R.id.expandableArrow;

    public static final int expandableLabel = R.id.expandableLabel;

    public static final int explanation_title = R.id.explanation_title;

    /**
     * first_label through sixth_label are sorted by name rather than by number, so the six appear
     * scattered in the list.
     */
    public static final int fifth_label = R.id.fifth_label;

    public static final int first_label = R.id.first_label;

    /**
     * The three flashBet ids share their stem with LayoutIds.flashBetLayout.
     */
    public static final int flashBetActionButtonId = R.id.flashBetActionButtonId;

    public static final int flashBetComponentId = R.id.flashBetComponentId;

    public static final int flashBetValueTextId = R.id.flashBetValueTextId;

    /**
     * The two flashMultipleAmount ids share their name with LayoutIds.flashMultipleAmount.
     */
    public static final int flashMultipleAmountCount = R.id.flashMultipleAmountCount;

    public static final int flashMultipleAmountItem = R.id.flashMultipleAmountItem;

    /**
     * footer is separate from footer_divider, FOOTER_TEXT, play_footer and rulesPlayFooter.
     */
    public static final int footer = R.id.footer;

    public static final int footer_divider = R.id.footer_divider;

    public static final int fourth_label = R.id.fourth_label;

    public static final int frame = R.id.frame;

    public static final int game_container = R.id.game_container;

    public static final int game_content = R.id.game_content;

    public static final int game_scroll_view = R.id.game_scroll_view;

    /**
     * gauge and gaugeComponentId are two ids, and LayoutIds.gaugeLayout shares their stem.
     */
    public static final int gauge = R.id.gauge;

    public static final int gaugeComponentId = R.id.gaugeComponentId;

    /**
     * grid, grid_id, passive_grid, speedy_grid, REJECTED_GRID and mineTiaRejectedGridId are all
     * separate ids.
     */
    public static final int grid = R.id.grid;

    public static final int grid_action_buttons = R.id.grid_action_buttons;

    public static final int grid_hint_bar = R.id.grid_hint_bar;

    public static final int grid_id = R.id.grid_id;

    public static final int grid_info_bar = R.id.grid_info_bar;

    /**
     * grid_list and mineTiaGridListId are two different ids.
     */
    public static final int grid_list = R.id.grid_list;

    public static final int gridsTag = R.id.gridsTag;

    public static final int group_game = R.id.group_game;

    /**
     * There are seven guideline ids and seven guidelineText ids; names such as guidelineFirstText
     * and guidelineTextFirstText differ by a single word.
     */
    public static final int guidelineBarrier = R.id.guidelineBarrier;

    public static final int guidelineButton = R.id.guidelineButton;

    public static final int guidelineFirstText = R.id.guidelineFirstText;

    public static final int guidelineFourthText = R.id.guidelineFourthText;

    public static final int guidelineGuideline = R.id.guidelineGuideline;

    public static final int guidelineSecondText = R.id.guidelineSecondText;

    /**
     * Only the guidelineText set has FifthText and Image entries, and only the guideline set has
     * Barrier and Button entries.
     */
    public static final int guidelineTextFifthText = R.id.guidelineTextFifthText;

    public static final int guidelineTextFirstText = R.id.guidelineTextFirstText;

    public static final int guidelineTextFourthText = R.id.guidelineTextFourthText;

    public static final int guidelineTextGuideline = R.id.guidelineTextGuideline;

    public static final int guidelineTextImage = R.id.guidelineTextImage;

    public static final int guidelineTextSecondText = R.id.guidelineTextSecondText;

    public static final int guidelineTextThirdText = R.id.guidelineTextThirdText;

    public static final int guidelineThirdText = R.id.guidelineThirdText;

    public static final int header = R.id.header;

    public static final int help_id = R.id.help_id;

    public static final int icon = R.id.icon;

    public static final int image_item = R.id.image_item;

    /**
     * The jokerPlus Item ids and jokerProfitItem share their stems with the LayoutIds fields
     * itemJokerPlusHelp, itemJokerPlusMention, itemJokerPlusOption, itemJokerPlusRecap and
     * itemJokerProfit.
     */
    public static final int jokerPlusHelpItem = R.id.jokerPlusHelpItem;

    public static final int jokerPlusMentionItem = R.id.jokerPlusMentionItem;

    public static final int jokerPlusOptionItem = R.id.jokerPlusOptionItem;

    public static final int jokerPlusRecapItem = R.id.jokerPlusRecapItem;

    public static final int jokerProfitItem = R.id.jokerProfitItem;

    /**
     * joker_plus is separate from rulesJokerPlus and mineTiaJokerPlusId.
     */
    public static final int joker_plus = R.id.joker_plus;

    public static final int label_id = R.id.label_id;

    public static final int label_text = R.id.label_text;

    public static final int left_text = R.id.left_text;

    /**
     * The three lottie ids differ from lottie_item and from LayoutIds.lottieLayout, which is a
     * layout.
     */
    public static final int lottieAnimationId = R.id.lottieAnimationId;

    public static final int lottieSubtitleTextId = R.id.lottieSubtitleTextId;

    public static final int lottieTitleTextId = R.id.lottieTitleTextId;

    public static final int lottie_item = R.id.lottie_item;

    public static final int materialButtonButton = R.id.materialButtonButton;

    public static final int mentionItem = R.id.mentionItem;

    public static final int middle_compose_view = R.id.middle_compose_view;

    /**
     * Twenty-three ids share the mineTia prefix, and most end in Id.
     */
    public static final int mineTiaActionButtonId = R.id.mineTiaActionButtonId;

    public static final int mineTiaBetMoreInfoId = R.id.mineTiaBetMoreInfoId;

    public static final int mineTiaBingoSummaryId = R.id.mineTiaBingoSummaryId;

    public static final int mineTiaBottomLayoutId = R.id.mineTiaBottomLayoutId;

    public static final int mineTiaCodesId = R.id.mineTiaCodesId;

    public static final int mineTiaDividerId = R.id.mineTiaDividerId;

    public static final int mineTiaGamificationId = R.id.mineTiaGamificationId;

    public static final int mineTiaGridListId = R.id.mineTiaGridListId;

    public static final int mineTiaH1Id = R.id.mineTiaH1Id;

    public static final int mineTiaJokerPlusId = R.id.mineTiaJokerPlusId;

    public static final int mineTiaProfitId = R.id.mineTiaProfitId;

    public static final int mineTiaRejectedGridId = R.id.mineTiaRejectedGridId;

    public static final int mineTiaSpacerId = R.id.mineTiaSpacerId;

    public static final int mineTiaStatusId = R.id.mineTiaStatusId;

    public static final int mineTiaSummaryDrawsId = R.id.mineTiaSummaryDrawsId;

    /**
     * mineTiaText1Id through mineTiaText8Id are numbered one to eight.
     */
    public static final int mineTiaText1Id = R.id.mineTiaText1Id;

    public static final int mineTiaText2Id = R.id.mineTiaText2Id;

    public static final int mineTiaText3Id = R.id.mineTiaText3Id;

    public static final int mineTiaText4Id = R.id.mineTiaText4Id;

    public static final int mineTiaText5Id = R.id.mineTiaText5Id;

    public static final int mineTiaText6Id = R.id.mineTiaText6Id;

    public static final int mineTiaText7Id = R.id.mineTiaText7Id;

    public static final int mineTiaText8Id = R.id.mineTiaText8Id;

    /**
     * The three multiChancePack ids mirror packData and packItem, with an extra Index entry.
     */
    public static final int multiChancePackData = R.id.multiChancePackData;

    public static final int multiChancePackIndex = R.id.multiChancePackIndex;

    public static final int multiChancePackItem = R.id.multiChancePackItem;

    public static final int numberFullWidthItem = R.id.numberFullWidthItem;

    public static final int numberItem = R.id.numberItem;

    public static final int overlay_title = R.id.overlay_title;

    public static final int overlay_view = R.id.overlay_view;

    /**
     * packData and packItem are camelCase, while the ten pack_ ids and packs use snake_case; all
     * of them are distinct.
     */
    public static final int packData = R.id.packData;

    public static final int packItem = R.id.packItem;

    public static final int pack_action_button = R.id.pack_action_button;

    public static final int pack_amount = R.id.pack_amount;

    public static final int pack_button = R.id.pack_button;

    public static final int pack_content = R.id.pack_content;

    public static final int pack_content_layout = R.id.pack_content_layout;

    public static final int pack_parts_detail = R.id.pack_parts_detail;

    public static final int pack_price = R.id.pack_price;

    public static final int pack_selection = R.id.pack_selection;

    public static final int pack_subtitle = R.id.pack_subtitle;

    public static final int pack_title = R.id.pack_title;

    public static final int packs = R.id.packs;

    public static final int passive_grid = R.id.passive_grid;

    public static final int periods = R.id.periods;

    public static final int placeholder = R.id.placeholder;

    public static final int play_footer = R.id.play_footer;

    public static final int play_game_button = R.id.play_game_button;

    public static final int price = R.id.price;

    /**
     * priceActionButtonId and priceComponentId share their stem with LayoutIds.priceLayout.
     */
    public static final int priceActionButtonId = R.id.priceActionButtonId;

    public static final int priceComponentId = R.id.priceComponentId;

    /**
     * The three profitCard ids are separate from PROFIT and profitItem.
     */
    public static final int profitCardIcon = R.id.profitCardIcon;

    public static final int profitCardProfit = R.id.profitCardProfit;

    public static final int profitCardTitle = R.id.profitCardTitle;

    public static final int profitComponentId = R.id.profitComponentId;

    public static final int profitItem = R.id.profitItem;

    public static final int profitValueTextId = R.id.profitValueTextId;

    public static final int progress = R.id.progress;

    /**
     * The seven progressInfo ids share their stem with LayoutIds.progressInfoLayout and are
     * separate from progress and value_text.
     */
    public static final int progressInfoDividerId = R.id.progressInfoDividerId;

    public static final int progressInfoLabelTextId = R.id.progressInfoLabelTextId;

    public static final int progressInfoPrimaryTextId = R.id.progressInfoPrimaryTextId;

    public static final int progressInfoProgressBarId = R.id.progressInfoProgressBarId;

    public static final int progressInfoSecondaryTextId = R.id.progressInfoSecondaryTextId;

    public static final int progressInfoStatusTextId = R.id.progressInfoStatusTextId;

    public static final int progressInfoValueTextId = R.id.progressInfoValueTextId;

    /**
     * recycler, recycler_view and recyclerRecyclerViewId are three ids; none is named
     * recyclerView, the name MoreInfoSectionBinding looks up.
     */
    public static final int recycler = R.id.recycler;

    /**
     * The four recycler ids ending in Id share their stem with LayoutIds.recyclerLayout.
     */
    public static final int recyclerBackButtonId = R.id.recyclerBackButtonId;

    public static final int recyclerFirstTextId = R.id.recyclerFirstTextId;

    public static final int recyclerRecyclerViewId = R.id.recyclerRecyclerViewId;

    public static final int recyclerSecondTextId = R.id.recyclerSecondTextId;

    public static final int recycler_view = R.id.recycler_view;

    public static final int right_text = R.id.right_text;

    /**
     * row_close_button is separate from CLOSE_BUTTON and buttonTextCloseButtonId.
     */
    public static final int row_close_button = R.id.row_close_button;

    public static final int row_label = R.id.row_label;

    /**
     * The fourteen rules ids share their prefix with LayoutIds.rules.
     */
    public static final int rulesBetOption = R.id.rulesBetOption;

    public static final int rulesCodes = R.id.rulesCodes;

    public static final int rulesFirstCompose = R.id.rulesFirstCompose;

    public static final int rulesFirstView = R.id.rulesFirstView;

    public static final int rulesGridTitle = R.id.rulesGridTitle;

    public static final int rulesHelp = R.id.rulesHelp;

    public static final int rulesJalvaRelRules = R.id.rulesJalvaRelRules;

    public static final int rulesJokerPlus = R.id.rulesJokerPlus;

    public static final int rulesMoreInfo = R.id.rulesMoreInfo;

    public static final int rulesPlayFooter = R.id.rulesPlayFooter;

    public static final int rulesSecondCompose = R.id.rulesSecondCompose;

    public static final int rulesSecondView = R.id.rulesSecondView;

    public static final int rulesText = R.id.rulesText;

    public static final int rulesThirdView = R.id.rulesThirdView;

    public static final int scroll_view = R.id.scroll_view;

    public static final int second_label = R.id.second_label;

    public static final int section_item_id = R.id.section_item_id;

    public static final int separator = R.id.separator;

    public static final int singleTextText = R.id.singleTextText;

    public static final int sixth_label = R.id.sixth_label;

    /**
     * slider, sliderButton, sliderSlider, sliderText, slider_layout, slider_text and slider_title
     * are seven ids. sliderText and slider_text differ only by the underscore and case.
     */
    public static final int slider = R.id.slider;

    public static final int sliderButton = R.id.sliderButton;

    public static final int sliderSlider = R.id.sliderSlider;

    public static final int sliderText = R.id.sliderText;

    public static final int slider_layout = R.id.slider_layout;

    public static final int slider_text = R.id.slider_text;

    public static final int slider_title = R.id.slider_title;

    public static final int space = R.id.space;

    /**
     * spacerItem, speedyLineItem and speedyNumberItem share stems with LayoutIds.spacer,
     * speedyLine and speedyNumber.
     */
    public static final int spacerItem = R.id.spacerItem;

    public static final int speedyLineItem = R.id.speedyLineItem;

    public static final int speedyNumberData = R.id.speedyNumberData;

    public static final int speedyNumberItem = R.id.speedyNumberItem;

    /**
     * The four speedy_ ids are snake_case and separate from the camelCase speedy ids just above.
     */
    public static final int speedy_bet_game_mode = R.id.speedy_bet_game_mode;

    public static final int speedy_button = R.id.speedy_button;

    public static final int speedy_grid = R.id.speedy_grid;

    public static final int speedy_title = R.id.speedy_title;

    public static final int stake = R.id.stake;

    public static final int subtitle = R.id.subtitle;

    public static final int subtitle_item = R.id.subtitle_item;

    public static final int summaryDrawItem = R.id.summaryDrawItem;

    /**
     * The seven switch ids include switchItem, a name LayoutIds also uses for a layout.
     */
    public static final int switchBackButtonId = R.id.switchBackButtonId;

    public static final int switchControl = R.id.switchControl;

    public static final int switchFirstTextId = R.id.switchFirstTextId;

    public static final int switchItem = R.id.switchItem;

    public static final int switchSecondTextId = R.id.switchSecondTextId;

    public static final int switchThirdTextId = R.id.switchThirdTextId;

    public static final int switchToggleSwitchId = R.id.switchToggleSwitchId;

    /**
     * textOnlyText, singleTextText, text_item and text_header_id are all separate ids; none is
     * named text, the id SubtitleBinding and TextBinding look up.
     */
    public static final int textOnlyText = R.id.textOnlyText;

    public static final int text_header_id = R.id.text_header_id;

    public static final int text_item = R.id.text_item;

    public static final int third_label = R.id.third_label;

    public static final int title = R.id.title;

    public static final int title_item = R.id.title_item;

    public static final int title_text = R.id.title_text;

    /**
     * toolbar and app_bar are two separate ids.
     */
    public static final int toolbar = R.id.toolbar;

    public static final int top_compose_view = R.id.top_compose_view;

    public static final int total_text = R.id.total_text;

    /**
     * The two twoText ids share their name with LayoutIds.twoText.
     */
    public static final int twoTextFirstText = R.id.twoTextFirstText;

    public static final int twoTextSecondText = R.id.twoTextSecondText;

    /**
     * value_text differs from progressInfoValueTextId, flashBetValueTextId and profitValueTextId.
     */
    public static final int value_text = R.id.value_text;

    /**
     * This field and the two after it come after value_text and so fall outside the name order
     * kept above.
     */
    public static final int primary_link = R.id.primary_link;

    public static final int secondary_link = R.id.secondary_link;

    /**
     * mentions is separate from mentionItem and jokerPlusMentionItem.
     */
    public static final int mentions = R.id.mentions;
}
