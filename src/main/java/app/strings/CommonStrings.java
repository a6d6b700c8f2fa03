package app.strings;

import res.R;

/**
 * String ids of the web page dialogs and of the draw dates under the names the callers use.
 */
public final class CommonStrings {

    private CommonStrings() {
    }

    /** Title of a page's confirm dialog. */
    public static final int js_dialog_confirm_title = R.string.common_js_dialog_confirm_title;

    /** Message of a page's confirm dialog, with the page's message as argument. */
    public static final int js_dialog_confirm_message = R.string.common_js_dialog_confirm_message;

    /** Positive button of a page's confirm dialog. */
    public static final int js_dialog_confirm_positive = R.string.common_js_dialog_confirm_positive;

    /** Negative button of a page's confirm dialog. */
    public static final int js_dialog_confirm_negative = R.string.common_js_dialog_confirm_negative;

    /** Title of a dialog opened by a data URL. */
    public static final int js_dialog_data_url_title = R.string.common_js_dialog_data_url_title;

    /** Title of a dialog opened by a page, with its origin as argument. */
    public static final int js_dialog_origin_title = R.string.common_js_dialog_origin_title;

    /** Draw date followed by its hour. */
    public static final int DRAW_DATE_AND_HOUR = R.string.common_draw_date_and_hour;
}
