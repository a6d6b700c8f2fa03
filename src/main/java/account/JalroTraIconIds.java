/*
 * Gives the card screen's icons role names (header, banking, limit, payment), so callers use these
 * constants instead of drawable resource names.
 */
package account;

import res.R;

/**
 * Drawable ids of the card screen under the names the callers use.
 */
public final class JalroTraIconIds {

    /**
     * Private so this holder of constants is never instantiated.
     */
    private JalroTraIconIds() {
    }

    public static final int HEADER_ICON = R.drawable.fdj_card_ticket;

    public static final int HEADER_BACKGROUND_ICON = R.drawable.card_header_background;

    public static final int HEADER_FOREGROUND_ICON = R.drawable.jalrotra_ids_header_foreground;

    public static final int BANKING_ICON = R.drawable.jalrotra_ids_banking;

    public static final int LIMIT_ICON = R.drawable.ic_mission_limit;

    public static final int PAYMENT_ICON = R.drawable.jalrotra_ids_payment;
}
