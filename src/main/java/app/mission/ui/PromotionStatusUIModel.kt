/*
 * Pairs a promotion status text with its own text and background colors.
 */
package app.mission.ui

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class PromotionStatusModel(
    val status: TextUIModel,
    val textColor: ThemedColor,
    val backgroundColor: ThemedColor
)
