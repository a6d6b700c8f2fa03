package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Current theme values, read from the composition locals provided by [AppTheme].
 */
object AppThemeValues {
    val typography: AppTypography
        @Composable
        get() = TypographyLocals.current

    /**
     * Outside AppTheme this returns lightTextColors, the LocalTextColors default.
     */
    val textColors: TextColors
        @Composable
        get() = LocalTextColors.current

    /**
     * The design tones and the color roles built on them.
     */
    val colors: GameColors.Instance
        get() = GameColors.Instance
}

/** The theme values under the names callers read them by. */
typealias AppTheme = AppThemeValues

typealias DesignTheme = AppThemeValues

typealias FdjTheme = AppThemeValues

/**
 * The type scale of the theme.
 */
typealias AppTypography = FdjTypography

/**
 * The type scale read by [AppThemeValues.typography]; the default scale unless a caller provides
 * another.
 */
val TypographyLocals = staticCompositionLocalOf { AppTypography() }
