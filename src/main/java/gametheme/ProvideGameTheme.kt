package gametheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme2.GameTheme

/**
 * The game theme of the screen being drawn: set by [ProvideGameTheme], read by the game's
 * components (logo, colours, balls).
 */
val LocalGameTheme: ProvidableCompositionLocal<GameTheme> =
    staticCompositionLocalOf { error("No GameTheme provided: wrap the content in ProvideGameTheme") }

/**
 * Makes [gameTheme] the current [LocalGameTheme] for [content].
 */
@Composable
fun ProvideGameTheme(gameTheme: GameTheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalGameTheme provides gameTheme, content = content)
}
