package resources;

import res.R;

/**
 * String ids of the sign-in messages and of the routing errors under the names the callers use.
 */
public final class CommonStrings {

    private CommonStrings() {
    }

    /** Welcome message, with the first name as argument. */
    public static final int WELCOME_WITH_NAME = R.string.auth_common_welcome_with_name;

    /** Welcome message without a name. */
    public static final int WELCOME = R.string.auth_common_welcome;

    /** Last sign-in line, with its date and time as arguments. */
    public static final int LAST_LOGIN = R.string.my_space_last_login;

    /** Automatic sign-in is unavailable. */
    public static final int AUTO_LOGIN_UNAVAILABLE = R.string.auth_common_auto_login_unavailable;

    /** Automatic sign-in is running. */
    public static final int AUTO_LOGIN_IN_PROGRESS = R.string.auth_common_auto_login_in_progress;

    /** Title of the connection-time dialog. */
    public static final int TIME_EXCEEDED_TITLE = R.string.auth_common_time_exceeded_title;

    /** Message of the connection-time dialog, with the minutes as argument. */
    public static final int TIME_EXCEEDED_MESSAGE = R.string.auth_common_time_exceeded_message;

    /** Positive button of the connection-time dialog. */
    public static final int POSITIVE_BUTTON = R.string.auth_common_positive_button;

    /** Negative button of the connection-time dialog. */
    public static final int NEGATIVE_BUTTON = R.string.auth_common_negative_button;

    /** No app can open the link. */
    public static final int noActivityFound = R.string.splash_no_activity_found;

    /** The link could not be opened. */
    public static final int startFailed = R.string.splash_activity_start_failed;
}
