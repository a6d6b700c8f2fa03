package app.design.theme

import androidx.compose.ui.graphics.Color
import app.theme2.GameColors

/**
 * Fixed colours of the design system's buttons and surfaces, taken from the [GameColors] tones.
 */
object AppColors {
    /** Content (text, icon) drawn over a dark or coloured background. */
    val contentLight: Color = GameColors.textLight

    /** Content (text, icon) drawn over a light background. */
    val contentDark: Color = GameColors.textDark

    val surfaceLight: Color = GameColors.surfaceLight

    val surfaceDark: Color = GameColors.surfaceDark

    /** Grey background of secondary actions, the same in both themes. */
    val surfaceNeutral: Color = GameColors.neutralLight
}
