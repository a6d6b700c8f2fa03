/*
 * Bundles a draw's game type, theme colour and content for a compact preview.
 */
package ui.bet

import app.theme2.ThemedColor
import fr.taltanix.domain.draw.common.model.MainDrawGameType

data class DrawResultPreviewLightUIModel(
    val gameType: MainDrawGameType,
    val gamePrimary: ThemedColor,
    val content: DrawUIModel,
)
