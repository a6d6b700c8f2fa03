package app.bet2

import app.banner.LocalizedText
import bet.ui.model.Profit

/**
 * Uimodel for displaying all the info about a single draw.
 *
 * @param drawId identifier of the draw
 * @param date textual expression of the date of the draw
 * @param profit profit associated to the draw.
 */
data class BetDetailDrawTimeLineUIModel(val drawId: String, val date: LocalizedText, val profit: Profit)
