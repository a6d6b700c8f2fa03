package app.mission.ui

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * Counter and perimeter are nullable, so either may be absent regardless of isTas.
 */
internal data class PromotionParticipationUIModel(
    val participationCounter: TextUIModel?,
    val perimeter : TextUIModel?,
    val isTas : Boolean,
    val textColor : ThemedColor,
    val counterColor : ThemedColor,
    val tasIcon: Int,

    )
