/*
 * Holds 26 view ids of the app's R class under the same names, 15 starting with camera_ and 11
 * with card_. Each constant is read once from R.id, and the class has nothing else to offer.
 */
package ns;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private ViewIds() {
    }

    /**
     * Each constant holds the value of the R.id field of the same name, so either name reaches the
     * same view.
     */
    public static final int camera_action_button = R.id.camera_action_button;

    public static final int camera_badge_view = R.id.camera_badge_view;

    public static final int camera_close_button = R.id.camera_close_button;

    public static final int camera_compose_container = R.id.camera_compose_container;

    public static final int camera_controls_layout = R.id.camera_controls_layout;

    public static final int camera_divider_view = R.id.camera_divider_view;

    public static final int camera_error_layer = R.id.camera_error_layer;

    public static final int camera_footer_view = R.id.camera_footer_view;

    public static final int camera_guideline = R.id.camera_guideline;

    public static final int camera_header_view = R.id.camera_header_view;

    public static final int camera_loading_view = R.id.camera_loading_view;

    public static final int camera_message_text = R.id.camera_message_text;

    public static final int camera_preview_view = R.id.camera_preview_view;

    public static final int camera_shadow_view = R.id.camera_shadow_view;

    public static final int camera_title_text = R.id.camera_title_text;

    /**
     * From here on the ids start with card_; the fifteen above start with camera_.
     */
    public static final int card_card_view = R.id.card_card_view;

    public static final int card_compose_body = R.id.card_compose_body;

    public static final int card_compose_icon = R.id.card_compose_icon;

    public static final int card_content_layout = R.id.card_content_layout;

    public static final int card_details_layout = R.id.card_details_layout;

    public static final int card_footer_text = R.id.card_footer_text;

    public static final int card_icon_view = R.id.card_icon_view;

    public static final int card_label_text = R.id.card_label_text;

    public static final int card_subtitle_text = R.id.card_subtitle_text;

    public static final int card_title_text = R.id.card_title_text;

    public static final int card_value_text = R.id.card_value_text;
}
