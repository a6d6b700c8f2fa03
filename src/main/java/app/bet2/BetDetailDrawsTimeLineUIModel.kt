package app.bet2

import app.banner.LocalizedText

/**
 * Uimodel for displaying a timeline of past or future draws.
 *
 * @param title descriptive text to represent the draws
 * @param draws Values with the ui models for each draw
 */
data class BetDetailDrawsTimeLineUIModel(
    val title: LocalizedText,
    val draws: List<BetDetailDrawTimeLineUIModel>
)
