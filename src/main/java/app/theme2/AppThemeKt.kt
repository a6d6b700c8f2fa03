/*
 * Picks dark or light text and Material colors from the system dark-mode setting, provides the
 * text colors through a composition local, and applies the Material theme to the content.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
) {
    // The Material colors below read the same system setting, so both stay in step.
    val textColors: TextColors =
        if (isSystemInDarkTheme()) TextColors.darkTextColors else TextColors.lightTextColors

    CompositionLocalProvider(
        LocalTextColors provides textColors,
    ) {
        MaterialTheme(
            colors = if (isSystemInDarkTheme()) ThemeColorSchemes.dark else ThemeColorSchemes.light,
            typography = Typography(TypographyDefaults.defaults),
            content = content,
        )
    }
}

/**
 * Composables outside any AppTheme read the light text colors from this default.
 */
val LocalTextColors = staticCompositionLocalOf { TextColors.lightTextColors }

/**
 * The app theme under the name the activities set their content in.
 */
@Composable
fun FdjTheme(content: @Composable () -> Unit) = AppTheme(content)
