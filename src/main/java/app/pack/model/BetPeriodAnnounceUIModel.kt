/*
 * Carries the gradient colors, optional prefix text and jackpot text, each with its own color, for
 * a bet-period announcement.
 */
package app.pack.model

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class BetPeriodAnnounceUIModel(
    val backgroundGradientColor: Pair<ThemedColor, ThemedColor>,
    val prefix: TextUIModel.DynamicAnnotatedString?,
    val prefixColor: ThemedColor,
    val jackpotWithExponent: TextUIModel.DynamicAnnotatedString,
    val jackpotWithExponentColor: ThemedColor
)
