/*
 * Groups a promotion's participation details: optional counter and perimeter text, a flag with its
 * colors, and required extra info.
 */
package app.mission.ui

import androidx.compose.ui.graphics.Color
import app.banner.TextUIModel
import app.theme2.ThemedColor

data class PromotionParticipationModel(
    val participationCounter: TextUIModel?,
    val perimeter : TextUIModel?,
    val isTas : Boolean,
    val tasBackgroundColor : ThemedColor,
    val tasIconTint : Color,
    val additionalInfoText: TextUIModel,

    )
