package app.theme2

/**
 * Highlights: a strong navy (light) and the raised surface (dark), each readable on the other, and
 * the two accents.
 */
class HighlightThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneBigP, GameColors.toneB2)
        val dark: ThemedColor = ThemedColor(GameColors.toneC, GameColors.toneF)
        val primary: ThemedColor = ThemedColor(GameColors.toneZ2, GameColors.toneU2)
        val secondary: ThemedColor = ThemedColor(GameColors.toneBigE, GameColors.toneI2)
    }
}
