/*
 * Maps a lobby variant to its style: BINGO and ILLIKO get their own themes, and every other
 * variant gets the default.
 */
package app.ui.extensions

import app.product.BingoVariant
import appres.LobbyThemes

fun BingoVariant.getLobbyThemeRes(): Int {
    return when (this) {
        BingoVariant.BINGO -> LobbyThemes.bingoTheme
        BingoVariant.ILLIKO -> LobbyThemes.illikoTheme
        else -> LobbyThemes.defaultTheme
    }
}
