/*
 * Full draw-result preview: adds a default draw id, title, ranks label and screen-tracking
 * callback to the compact preview's fields.
 */
package ui.bet

import app.theme2.ThemedColor
import fr.taltanix.domain.draw.common.model.MainDrawGameType

data class DrawResultPreviewUIModel(
    val defaultDrawId: String,
    val gameType: MainDrawGameType,
    val gamePrimary: ThemedColor,
    val title: String,
    val content: DrawUIModel,
    val ranks: LabelUIModel,
    val screenTracking: () -> Unit,
)
