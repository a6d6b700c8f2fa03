package game;

import res.R;

/**
 * String ids of the instant game screens under the names the callers use.
 */
public final class GameStringIds {

    private GameStringIds() {
    }

    /** Question asked before leaving a game. */
    public static final int exitConfirmMessage = R.string.game_exit_confirm_message;

    /** Snackbar shown when sharing is asked for. */
    public static final int snackbarMessage = R.string.feature_unavailable;
}
