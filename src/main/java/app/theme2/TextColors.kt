package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Text colors by contrast level.
 */
data class TextColors(
    val contrastMax: Color,
    val contrastHigh: Color,
    val contrastMedium: Color,
    val contrastLow: Color,
    val contrastMin: Color,
) {
    /** The main text color: the highest contrast. */
    val primary: Color get() = contrastMax

    /** The supporting text color: medium contrast. */
    val secondary: Color get() = contrastMedium

    /** Body text: high contrast. */
    val body: Color get() = contrastHigh

    /** Captions and mentions: medium contrast, like secondary text. */
    val caption: Color get() = contrastMedium


    companion object {
        /**
         * contrastLow is toneN2 in both the light and dark sets.
         */
        val lightTextColors: TextColors = TextColors(
            // max
            contrastMax = DesignTokens.toneE2,
            // high
            contrastHigh = DesignTokens.toneD02,
            // medium
            contrastMedium = DesignTokens.toneP,
            // low
            contrastLow = DesignTokens.toneN2,
            // min
            contrastMin = DesignTokens.toneJ,
        )

        /**
         * contrastMax and contrastHigh are both toneC, so the dark theme has no visible difference
         * between them.
         */
        val darkTextColors: TextColors = TextColors(
            // max
            contrastMax = DesignTokens.toneC,
            // high
            contrastHigh = DesignTokens.toneC,
            // medium
            contrastMedium = DesignTokens.toneM2,
            // low
            contrastLow = DesignTokens.toneN2,
            // min
            contrastMin = DesignTokens.toneO2,
        )
    }
}

/**
 * The design tones under the name the text colors read them by.
 */
val DesignTokens: GameColors.Instance get() = GameColors.Instance

/**
 * The design tones and color roles under the name the screens read them by.
 */
val AppColors: GameColors.Instance get() = GameColors.Instance
