package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The two ends of the neutral scale: near black (dark) and white (light).
 */
object NeutralColors {
    val dark: Color = GameColors.toneE2

    val light: Color = GameColors.toneC
}
