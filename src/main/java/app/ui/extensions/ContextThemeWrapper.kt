package app.ui.extensions

import android.view.ContextThemeWrapper
import app.game.mapping.gameTypeTitleRes
import app.product.BingoVariant
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Applies the appropriate game theme based on the given game type.
 *
 * This extension function resolves the game theme resource from [gameTypeTitleRes]
 * and applies it to the current [ContextThemeWrapper] if a valid resource is found.
 * If the resolved style resource is 0, no theme is applied.
 *
 * @param gameType The [KNGameTypeEnum] used to determine which style to apply.
 */
fun ContextThemeWrapper.applyGameTheme(gameType: KNGameTypeEnum) {
    val styleRes = gameType.gameTypeTitleRes()
    // A style resource of 0 means no theme was resolved; force=true lets the style override
    // attributes already set on the theme.
    if (styleRes != 0) {
        theme.applyStyle(styleRes, true)
    }
}

/**
 * Applies the appropriate lobby theme based on the given lobby type.
 *
 * @param lobbyType The [BingoVariant] describing which lobby variant is active.
 */
fun ContextThemeWrapper.applyLobbyTheme(lobbyType: BingoVariant) {
    // Same zero guard as applyGameTheme; getLobbyThemeRes gives the default lobby theme for other
    // variants.
    val styleRes = lobbyType.getLobbyThemeRes()
    if (styleRes != 0) {
        theme.applyStyle(styleRes, true)
    }
}
