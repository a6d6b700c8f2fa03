package op;

import res.R;

/**
 * Icons of the game sheet's info rows (bet, prize, players) and info cards (scan, collection,
 * transaction history) under the names the callers use.
 */
public final class InfoCardIconRes {

    private InfoCardIconRes() {
    }

    public static final int bet = R.drawable.ic_game_sheet_bet;

    public static final int prize = R.drawable.ic_game_sheet_prize;

    public static final int players = R.drawable.ic_game_sheet_players;

    public static final int scan = R.drawable.ic_game_sheet_scan;

    public static final int collection = R.drawable.ic_game_sheet_collection;

    public static final int transactionHistory = R.drawable.ic_game_sheet_transaction_history;
}
