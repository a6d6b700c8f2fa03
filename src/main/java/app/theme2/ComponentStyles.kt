package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Colours shared by the bet components whatever the game.
 */
class ComponentStyles private constructor() {
    companion object Instance {
        /** Light background of a code row (Joker+ number), the same in every game. */
        val lightStyle: Color = GameColors.toneF0
    }
}
