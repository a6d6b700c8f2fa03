package account;

import res.R;

/**
 * Plural ids of the play limits screen under the names the callers use.
 */
public final class JalroTraPluralIds {

    private JalroTraPluralIds() {
    }

    /** Amount left before the limit, with the formatted amount as argument. */
    public static final int AMOUNT = R.plurals.jalrotra_ids_amount;
}
