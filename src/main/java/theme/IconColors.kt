package theme

import app.theme2.GameColors
import app.theme2.ThemedColor

/**
 * Colours of the plain icons.
 */
object IconColors {
    /** Icons drawn over the standard background, such as a card's close button. */
    val standard: ThemedColor = ThemedColor(GameColors.textPrimary, GameColors.textLight)
}
