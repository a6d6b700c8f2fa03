package myspace.uimodel

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * Model representing the data related to each wallet detail on the screen MySpace
 *
 * @property icon icon to display
 * @property iconColor color of the icon
 * @property textColor is used to deciding what color for the text
 * @property backgroundColor is used to deciding what color for the background
 * @property dashedLineColor is used to deciding what color for the dashed lines
 * @property amount amount to display
 * @property text text to display
 * @property label is used to deciding what label text
 */
data class MySpaceWalletDetailUIModel(
    val icon : Int,
    val iconColor: ThemedColor,
    val textColor: ThemedColor,
    val backgroundColor: ThemedColor?,
    val dashedLineColor: ThemedColor?,
    val amount: TextUIModel,
    val text: TextUIModel,
    val label: TextUIModel?
)
