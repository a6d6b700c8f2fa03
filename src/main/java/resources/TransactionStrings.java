package resources;

import res.R;

/**
 * String ids of the transaction history rows under the names the callers use.
 */
public final class TransactionStrings {

    private TransactionStrings() {
    }

    /** Title of a game debit; takes the currency. */
    public static final int debitTitle = R.string.transaction_debit_title;

    /** Title of a refund or a credit. */
    public static final int creditTitle = R.string.transaction_credit_title;

    /** Source label of a game transaction. */
    public static final int gameTransactionLabel = R.string.transaction_game_label;

    /** Source label of a ticket scan credit. */
    public static final int scanTransactionLabel = R.string.transaction_scan_label;

    /** Ticket number line; takes the number. */
    public static final int ticketNumberFormat = R.string.transaction_ticket_number;

    /** Sign before a debited amount. */
    public static final int debitPrefix = R.string.transaction_debit_prefix;

    /** Sign before a credited amount. */
    public static final int creditPrefix = R.string.transaction_credit_prefix;

    /** Amount line; takes the sign, the amount and the currency. */
    public static final int amountFormat = R.string.transaction_amount;
}
