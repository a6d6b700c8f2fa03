/*
 * Builds the Material light and dark color schemes from GameColors tones, pairing each fill with
 * the on-color drawn over it.
 */
package app.theme2

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

/**
 * The Material color schemes of the light and dark themes, built from the design tones.
 */
object ThemeColorSchemes {

    /**
     * In the light scheme toneC, also the surface, is the content on primary and on error, and
     * toneE2 is the content on every other fill.
     */
    val light: Colors = lightColors(
        primary = GameColors.toneZ2,
        primaryVariant = GameColors.toneC2,
        secondary = GameColors.toneBigP,
        secondaryVariant = GameColors.toneBigE,
        background = GameColors.toneF0,
        surface = GameColors.toneC,
        error = GameColors.toneY,
        onPrimary = GameColors.toneC,
        onSecondary = GameColors.toneE2,
        onBackground = GameColors.toneE2,
        onSurface = GameColors.toneE2,
        onError = GameColors.toneC,
    )

    /**
     * The dark error takes toneS02's dark value, falling back to toneY when that value is null;
     * primaryVariant and secondary share toneY2.
     */
    val dark: Colors = darkColors(
        primary = GameColors.toneU2,
        primaryVariant = GameColors.toneY2,
        secondary = GameColors.toneY2,
        secondaryVariant = GameColors.toneI2,
        background = GameColors.toneI0,
        surface = GameColors.toneF,
        error = GameColors.toneS02.dark ?: GameColors.toneY,
        onPrimary = GameColors.toneE2,
        onSecondary = GameColors.toneE2,
        onBackground = GameColors.toneC,
        onSurface = GameColors.toneC,
        onError = GameColors.toneE2,
    )
}
