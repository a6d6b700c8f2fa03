package app.theme2

/**
 * Highlights: a soft neutral (light), the raised surface (dark), and the two accents.
 */
class HighlightThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneB2, GameColors.toneD2)
        val dark: ThemedColor = ThemedColor(GameColors.toneC, GameColors.toneF)
        val primary: ThemedColor = ThemedColor(GameColors.toneZ2, GameColors.toneU2)
        val secondary: ThemedColor = ThemedColor(GameColors.toneBigE, GameColors.toneI2)
    }
}
