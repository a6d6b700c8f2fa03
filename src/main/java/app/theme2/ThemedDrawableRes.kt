package app.theme2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * A drawable resource with one value for the light theme and one for the dark theme; without a
 * dark value, both themes use the light one.
 */
data class ThemedDrawableRes(
    val lightColor: Int,
    val darkColor: Int? = null,
) {

    /**
     * The drawable for the theme the system is in.
     */
    @DrawableRes
    @Composable
    fun drawableRes(): Int = if (isSystemInDarkTheme()) darkColor ?: lightColor else lightColor
}
