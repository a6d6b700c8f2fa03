package appres;

import app.R;

/**
 * Theme overlays of the lobby screens under the names the callers use.
 */
public final class LobbyThemes {

    private LobbyThemes() {
    }

    public static final int bingoTheme = R.style.LobbyTheme_Bingo;

    public static final int illikoTheme = R.style.LobbyTheme_Illiko;

    /** Overlay of the lobby variants without their own theme. */
    public static final int defaultTheme = R.style.LobbyTheme;
}
