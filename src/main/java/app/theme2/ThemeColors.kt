package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The theme's primary and secondary colors.
 */
object ThemeColors {

    /**
     * The theme's primary color.
     */
    val primary: Long = Color.Unspecified.value.toLong()

    /**
     * The theme's secondary color.
     */
    val secondary: Long = Color.Transparent.value.toLong()

    /**
     * Accent color.
     */
    object Accent {
        // Computed once, when Accent is first used. scratchBonusRanges reads it as its fourth
        // color.
        val color: Long = Color(0xFFB0346C).value.toLong()
    }
}
