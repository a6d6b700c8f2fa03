/*
 * Maps the receipt, BAV and scan string resource ids onto the constant names that callers use.
 * Each field holds the int of one R.string entry, and nothing is computed. Several fields hold the
 * same id, so two names give one text. Repointing a field changes what every caller shows under
 * that name.
 */
package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class MaitreStrings {

    /**
     * The private constructor means no instance is ever created; the class only holds these
     * constants.
     */
    private MaitreStrings() {
    }

    /**
     * A0 holds the no-win title. Like the other lettered fields, it is tied to its text only by
     * the resource it holds, so read that resource name before reusing one.
     */
    public static final int A0 = R.string.receipt_no_win_title;

    public static final int B0 = R.string.receipt_state_expired;

    public static final int C0 = R.string.receipt_paid_title;

    public static final int D0 = R.string.receipt_multi_draw_profit_message;

    public static final int E0 = R.string.receipt_multi_draw_no_win_subtitle;

    public static final int F0 = R.string.receipt_single_draw_result_subtitle;

    public static final int H0 = R.string.receipt_no_win_subtitle;

    public static final int I0 = R.string.receipt_win_subtitle;

    public static final int bavLabel = R.string.bavLabel;

    public static final int bavDissociatedTitle = R.string.bav_dissociated_title;

    public static final int bavDissociatedMessage = R.string.bav_dissociated_message;

    public static final int bavDissociatedWithReceipt = R.string.bav_dissociated_with_receipt;

    public static final int receiptsManualInputTitle = R.string.receipts_manual_input_title;

    public static final int receiptsManualInputHint = R.string.receipts_manual_input_hint;

    public static final int receiptsManualInputValidate = R.string.receipts_manual_input_validate;

    public static final int findCodeDialogConfirm = R.string.find_code_dialog_confirm;

    public static final int gameTypeTicket = R.string.receipt_game_type_ticket;

    public static final int gameTypeQod = R.string.receipt_game_type_qod;

    public static final int gameTypeQvgdm = R.string.receipt_game_type_qvgdm;

    public static final int gameTypeApoal = R.string.receipt_game_type_apoal;

    public static final int gameTypeMle = R.string.receipt_game_type_mle;

    public static final int gameTypeMbj = R.string.receipt_game_type_mbj;

    public static final int gameTypeSixCr = R.string.receipt_game_type_six_cr;

    public static final int gameTypeDc = R.string.receipt_game_type_dc;

    public static final int receiptPreviewProfit = R.string.receipt_preview_profit;

    public static final int receiptPreviewBavTitle = R.string.receipt_preview_bav_title;

    /** Title of the BAV list, the same text as its entry in the menu. */
    public static final int bavListTitle = R.string.bavLabel;

    public static final int callLimitReached = R.string.receipt_call_limit_reached;

    public static final int errorButton = R.string.errorButton;

    /**
     * errorTitle and genericError below both hold R.string.genericError, so the two names always
     * show the same text.
     */
    public static final int errorTitle = R.string.genericError;

    public static final int genericError = R.string.genericError;

    public static final int q0 = R.string.receipt_result_title;

    public static final int r = R.string.receipt_win_title;

    public static final int r0 = R.string.receipt_state_cancelled_message;

    /**
     * Holds the same id as v0, the expired-state message, so the status 4 title and that message
     * read alike.
     */
    public static final int invalidBetTitleStatus4 = R.string.receipt_state_expired_message;

    /**
     * Holds the same id as r0, the cancelled-state message, which serves as the status 5 title.
     */
    public static final int invalidBetTitleStatus5 = R.string.receipt_state_cancelled_message;

    /**
     * Holds the same id as s0. Status 6 also has its own body text, invalidBetTextStatus6, which
     * holds a separate resource.
     */
    public static final int invalidBetTitleStatus6 = R.string.receipt_state_regularized_message;

    public static final int invalidBetTextStatus6 = R.string.receipt_invalid_contact_customer_service;

    /**
     * Holds the same id as receiptsListLabel below, so the bet detail title follows the receipts
     * list label.
     */
    public static final int ma_bet_detail_title = R.string.receiptsListLabel;

    public static final int receiptsListLabel = R.string.receiptsListLabel;

    public static final int receipts_list_description = R.string.receipts_list_description;

    public static final int receipts_list_warning = R.string.receipts_list_warning;

    public static final int s0 = R.string.receipt_state_regularized_message;

    public static final int scanReceiptListLabel = R.string.scanReceiptListLabel;

    public static final int t = R.string.receipt_state_invalid;

    /**
     * t0 holds the multi-draw currency text, and u0 holds the plain receipt_currency one.
     */
    public static final int t0 = R.string.receipt_currency_multi_draw;

    public static final int u0 = R.string.receipt_currency;

    public static final int v0 = R.string.receipt_state_expired_message;

    public static final int x0 = R.string.receipt_profit_unknown_message;

    public static final int y0 = R.string.receipt_pending_subtitle;

    public static final int z0 = R.string.receipt_pending_title;

    public static final int ticketNotRecognized = R.string.receipt_ticket_not_recognized;

    public static final int scanGameUnavailable = R.string.receipt_scan_game_unavailable;

    public static final int qrCodeTemporarilyUnavailable = R.string.receipt_qr_code_temporarily_unavailable;

    /**
     * This title and callLimitReached point at two different resources, so each must be changed on
     * its own.
     */
    public static final int callLimitErrorTitle = R.string.receipt_call_limit_error_title;
}
