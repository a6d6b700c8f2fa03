/*
 * Maps screen-facing names onto string ids of the shared res.R class, and callers read the static
 * fields to resolve their texts. Some names share one resource: requestPermission and
 * locationButtonText both point to resids_location_button_text, and openSettings and
 * PERMISSION_DIALOG_SETTINGS both point to notif_permission_parameters.
 */
package resources;

import res.R;

/**
 * String ids of the permission, certification and account screens under the names the
 * callers use.
 */
public final class StringIds {

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private StringIds() {
    }

    public static final int locationPermissionSecondScreenTitle = R.string.resids_location_permission_second_screen_title;

    public static final int locationPermissionSecondScreenMessage = R.string.resids_location_permission_second_screen_message;

    public static final int locationButtonText = R.string.resids_location_button_text;

    /**
     * Reads the notification permission's settings string, not a resids_ one, and
     * PERMISSION_DIALOG_SETTINGS names the same id.
     */
    public static final int openSettings = R.string.notif_permission_parameters;

    /**
     * Same id as locationButtonText, so editing that resource changes both labels.
     */
    public static final int requestPermission = R.string.resids_location_button_text;

    public static final int locationPermissionFirstScreenMessage = R.string.resids_location_permission_first_screen_message;

    public static final int gpsSecondScreenTitle = R.string.resids_gps_second_screen_title;

    public static final int gpsSecondScreenMessage = R.string.resids_gps_second_screen_message;

    public static final int gpsFirstScreenMessage = R.string.resids_gps_first_screen_message;

    /**
     * These are fixed forms of the days-left text, while the counted form is the plural
     * PluralIds.dayLeftDays.
     */
    public static final int dayLeftNone = R.string.resids_day_left_none;

    public static final int dayLeftClosed = R.string.resids_day_left_closed;

    /**
     * The Add and Bth names mirror each other: Add is the proof of address and Bth the identity
     * document, as the PluralIds reminders and the documentIcon fields below describe them.
     */
    public static final int descriptionAdd = R.string.resids_description_add;

    public static final int descriptionAddClosed = R.string.resids_description_add_closed;

    public static final int descriptionBth = R.string.resids_description_bth;

    public static final int descriptionBthClosed = R.string.resids_description_bth_closed;

    public static final int titleAdd = R.string.resids_title_add;

    public static final int titleBth = R.string.resids_title_bth;

    public static final int documentTitleAdd = R.string.resids_document_title_add;

    public static final int documentTitleBth = R.string.resids_document_title_bth;

    public static final int PERMISSION_DIALOG_TITLE = R.string.resids_permission_dialog_title;

    public static final int PERMISSION_DIALOG_MESSAGE = R.string.resids_permission_dialog_message;

    public static final int ERROR_SAVE_COOKIES = R.string.resids_error_save_cookies;

    public static final int NETWORK_ERROR = R.string.resids_network_error;

    public static final int ACCOUNT_TITLE = R.string.resids_account_title;

    public static final int PERMISSION_DIALOG_SETTINGS = R.string.notif_permission_parameters;

    /** Description of the proof of address asked for again. */
    public static final int documentIconAdd = R.string.resids_document_description_add;

    /** Description of the identity document asked for again. */
    public static final int documentIconBth = R.string.resids_document_description_bth;
}
