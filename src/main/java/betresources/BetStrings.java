package betresources;

import bet.R;

/**
 * String ids of the bet texts (receipt legal notices, bet status) under the names the callers use.
 */
public final class BetStrings {

    private BetStrings() {
    }

    public static final int legal_notice_header = R.string.legal_notice_header;

    public static final int legal_notice_joker_plus = R.string.legal_notice_joker_plus;

    public static final int legal_notice_group_game = R.string.legal_notice_group_game;

    public static final int legal_notice_loto_classic = R.string.legal_notice_loto_classic;

    public static final int legal_notice_grand_loto = R.string.legal_notice_grand_loto;

    public static final int legal_notice_super_loto = R.string.legal_notice_super_loto;

    public static final int bet_status_in_progress = R.string.bet_status_in_progress;

    public static final int bet_status_no_gain = R.string.bet_status_no_gain;
}
