/*
 * Exposes each id as a public static final int that holds the value of the R.id field with the
 * same name. The class has no state and no behaviour, and nothing depends on call order; changing
 * an id here means changing the matching R.id field name.
 */
package components;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ComponentIds {

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private ComponentIds() {
    }

    /**
     * The ids are grouped by a shared prefix; the input_field, loading_button, progress_text and
     * two_text prefixes match layout names that ComponentLayouts exposes.
     */
    public static final int button_text_action_button = R.id.button_text_action_button;

    public static final int button_text_label = R.id.button_text_label;

    /**
     * The dual_code ids come as a code and label pair for each of the first and second positions.
     */
    public static final int dual_code_first_code = R.id.dual_code_first_code;

    public static final int dual_code_first_label = R.id.dual_code_first_label;

    public static final int dual_code_second_code = R.id.dual_code_second_code;

    public static final int dual_code_second_label = R.id.dual_code_second_label;

    public static final int error_item_badge_image = R.id.error_item_badge_image;

    public static final int error_item_content_frame = R.id.error_item_content_frame;

    public static final int error_item_divider = R.id.error_item_divider;

    public static final int error_item_error_layer = R.id.error_item_error_layer;

    public static final int error_item_leading_image = R.id.error_item_leading_image;

    public static final int error_item_title_text = R.id.error_item_title_text;

    public static final int error_item_trailing_image = R.id.error_item_trailing_image;

    public static final int input_field_input = R.id.input_field_input;

    public static final int input_field_label = R.id.input_field_label;

    /**
     * The five loading_button ids are kept together so a rename in the resources only needs to be
     * matched here.
     */
    public static final int loading_button_action_button = R.id.loading_button_action_button;

    public static final int loading_button_animation = R.id.loading_button_animation;

    public static final int loading_button_loading_indicator = R.id.loading_button_loading_indicator;

    public static final int loading_button_subtitle = R.id.loading_button_subtitle;

    public static final int loading_button_title = R.id.loading_button_title;

    public static final int profit_item_action_button = R.id.profit_item_action_button;

    public static final int profit_item_barrier = R.id.profit_item_barrier;

    public static final int profit_item_icon = R.id.profit_item_icon;

    public static final int profit_item_profit = R.id.profit_item_profit;

    public static final int profit_item_title = R.id.profit_item_title;

    public static final int profit_item_value = R.id.profit_item_value;

    public static final int progress_text_message = R.id.progress_text_message;

    public static final int progress_text_progress_bar = R.id.progress_text_progress_bar;

    /**
     * Like dual_code, the two_text ids form an ordered first and second pair.
     */
    public static final int two_text_first = R.id.two_text_first;

    public static final int two_text_second = R.id.two_text_second;
}
