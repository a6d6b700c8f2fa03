/*
 * Gives each text of the play limits screen a role name, so callers use these constants instead of
 * resource names. The texts include section titles, the limit end date, active and inactive
 * warnings and supplements, and the no-limit and reached-limit labels.
 */
package account;

import res.R;

/**
 * String ids of the play limits screen under the names the callers use.
 */
public final class JalroTraStringIds {

    /**
     * Private so this holder of constants is never instantiated.
     */
    private JalroTraStringIds() {
    }

    public static final int HEADER_TITLE = R.string.jalrotra_ids_header_title;

    public static final int BANKING_SUPPLEMENT_TITLE = R.string.jalrotra_ids_banking_supplement_title;

    public static final int WEEKLY_LIMIT_TITLE = R.string.jalrotra_ids_weekly_limit_title;

    public static final int PAYMENT_LIMIT_TITLE = R.string.jalrotra_ids_payment_limit_title;

    /**
     * The resource name suggests the text carries an end date.
     */
    public static final int LIMIT_ENDS_ON = R.string.jalrotra_ids_limit_ends_on;

    public static final int WARNING_ACTIVE = R.string.jalrotra_ids_warning_active;

    public static final int WARNING_INACTIVE = R.string.jalrotra_ids_warning_inactive;

    /**
     * WARNING_MESSAGE_ACTIVE and WARNING_MESSAGE_INACTIVE go with WARNING_ACTIVE and
     * WARNING_INACTIVE. They hold the body text under each warning state.
     */
    public static final int WARNING_MESSAGE_ACTIVE = R.string.jalrotra_ids_warning_message_active;

    public static final int WARNING_MESSAGE_INACTIVE = R.string.jalrotra_ids_warning_message_inactive;

    public static final int SUPPLEMENT_ACTIVE = R.string.jalrotra_ids_supplement_active;

    public static final int SUPPLEMENT_INACTIVE = R.string.jalrotra_ids_supplement_inactive;

    public static final int LIMIT_NONE = R.string.jalrotra_ids_limit_none;

    public static final int LIMIT_REACHED = R.string.jalrotra_ids_limit_reached;
}
