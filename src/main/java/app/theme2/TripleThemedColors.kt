package app.theme2

/**
 * A fill (second) and the content readable on it (first).
 */
class TripleThemedColors private constructor() {
    companion object Instance {
        val first: ThemedColor = ThemedColor(GameColors.toneC, GameColors.toneE2)
        val second: ThemedColor = ThemedColor(GameColors.toneZ2, GameColors.toneU2)
    }
}
