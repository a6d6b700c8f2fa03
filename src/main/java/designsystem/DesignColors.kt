package designsystem

import app.theme2.GameColors
import app.theme2.ThemedColor
import app.theme2.TriStateThemedColors

/**
 * Page and surface backgrounds, each with its light and dark tone.
 */
object BackgroundColors {
    /** The page background. */
    val primary: ThemedColor = TriStateThemedColors.background

    /** A surface laid on the page background, such as a light button. */
    val secondary: ThemedColor = ThemedColor(GameColors.surfaceLight, GameColors.footerBackgroundDark)
}

/**
 * The brand's colors and the content color that sits on them.
 */
object BrandColors {
    val primary: ThemedColor = ThemedColor(GameColors.primary, GameColors.primaryDark)

    /** Content (text, icons) drawn over [primary]. */
    val onPrimary: ThemedColor = ThemedColor(GameColors.buttonContent)
}

/**
 * Text colors, each with its light and dark tone.
 */
object TextColors {
    val secondary: ThemedColor = ThemedColor(GameColors.textSecondaryLight, GameColors.textSecondaryDark)
}
