package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A color with one value for the light theme and one for the dark theme; given one value, both
 * themes use it.
 */
data class ThemedColor(
    val light: Color,
    val dark: Color = light,
) : ThemedColor2 {

    /**
     * The value for the theme the system is in.
     */
    @Composable
    fun get(): Color = if (isSystemInDarkTheme()) dark else light

    @Composable
    fun resolve(): Color = get()
}
