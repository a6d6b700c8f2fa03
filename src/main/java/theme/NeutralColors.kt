package theme

import androidx.compose.ui.graphics.Color
import app.theme2.GameColors

/**
 * The neutral tones of the design: text black, white and the two greys.
 */
object NeutralColors {
    val black: Color = GameColors.textDefault

    val white: Color = GameColors.toneC

    val greyLight: Color = GameColors.greyLight

    val greyDark: Color = GameColors.greyDark
}
