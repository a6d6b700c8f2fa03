package theme

import androidx.compose.ui.graphics.Color
import app.theme2.GameColors

/**
 * Color roles of content, dividers and overlays, with their inverse (dark-surface) values.
 */
object Colors {
    val contentPrimary: Color = GameColors.textPrimary

    val contentSecondary: Color = GameColors.textSecondary

    val contentInverse: Color = GameColors.textLight

    val contentSecondaryInverse: Color = GameColors.textSecondaryDark

    val backgroundInverse: Color = GameColors.footerBackgroundDark

    val divider: Color = GameColors.dividerLight

    val dividerInverse: Color = GameColors.dividerDark

    /** Black, to lay under content at a chosen alpha. */
    val scrim: Color = Color.Black
}
