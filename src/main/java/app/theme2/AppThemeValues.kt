package app.theme2

import androidx.compose.runtime.Composable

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
}
