/*
 * Display data for the success state: grid label, bet mention, the balls shown, which balls are
 * selected and the action button.
 */
package app.calrorix.ui

import app.banner.ButtonUIModel
import app.banner.LocalizedText
import bet.ui.ball.Ball2
import app.bet.grid4.BetMentionUIModel

data class CalroRixUIModel(
    val gridLabel: LocalizedText,
    val mentionBet: BetMentionUIModel,
    val balls: List<Ball2>,
    val selectedBalls: List<String>,
    val buttonUIModel: ButtonUIModel,
)
