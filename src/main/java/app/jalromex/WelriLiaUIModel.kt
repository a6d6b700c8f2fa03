/*
 * Carries the display data for this screen: the title, optional texts, an optional countdown, the
 * remaining time and a themed primary color.
 */
package app.jalromex

import app.banner.TextUIModel
import app.banner.TimeCellsUIModel

import app.theme2.ThemedColor

data class WelriLiaUIModel(
    val title: TextUIModel,
    val description: TextUIModel? = null,
    val countDownTimer: TimeCellsUIModel?,
    val currentRemainingTime: Long = 0,
    val textButton: TextUIModel? = null,
    val primaryColor: ThemedColor
)
