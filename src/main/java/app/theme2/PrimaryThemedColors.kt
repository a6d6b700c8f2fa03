package app.theme2

/**
 * The blue family: a pale tint (light) and the strong tone (dark), each for both themes.
 */
class PrimaryThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneBigH, GameColors.toneV0)
        val dark: ThemedColor = ThemedColor(GameColors.toneZ2, GameColors.toneU2)
    }
}
