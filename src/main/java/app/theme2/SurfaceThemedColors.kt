package app.theme2

/**
 * Surfaces: the card surface (light) and the page behind it (primary).
 */
class SurfaceThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneC, GameColors.toneF)
        val primary: ThemedColor = ThemedColor(GameColors.toneF0, GameColors.toneI0)
    }
}
