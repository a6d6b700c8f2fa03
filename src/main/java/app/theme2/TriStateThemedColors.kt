package app.theme2

/**
 * Neutral states, from the softest fill (first) to the strongest (third), with the page background, dividers and outlines.
 */
class TriStateThemedColors private constructor() {
    companion object Instance {
        val first: ThemedColor = ThemedColor(GameColors.toneB2, GameColors.toneD2)
        val second: ThemedColor = ThemedColor(GameColors.toneJ, GameColors.toneO2)
        val third: ThemedColor = ThemedColor(GameColors.toneP, GameColors.toneM2)
        val background: ThemedColor = ThemedColor(GameColors.toneF0, GameColors.toneI0)
        val divider: ThemedColor = ThemedColor(GameColors.toneJ, GameColors.toneO2)
        val outline: ThemedColor = ThemedColor(GameColors.toneB2, GameColors.toneP)
    }
}
