package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A color with one value for the light theme and one for the dark theme; without a dark value
 * (none given, or null), both themes use the light one.
 */
data class ThemedColor(
    val light: Color,
    val dark: Color? = null,
) : ThemedColor2 {

    /**
     * The value for the theme the system is in.
     */
    @Composable
    fun get(): Color = if (isSystemInDarkTheme()) dark ?: light else light

    @Composable
    fun resolve(): Color = get()

    @Composable
    fun toColor(): Color = get()

    /** As [get]: the light value stands in for a missing dark one. */
    @Composable
    fun safeColor(): Color = get()

    @Composable
    fun current(): Color = get()

    @Composable
    fun asColor(): Color = get()

    /** As [get], read as a property. */
    val color: Color
        @Composable
        get() = get()
}
