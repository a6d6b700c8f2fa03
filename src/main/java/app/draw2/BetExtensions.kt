/*
 * Tells whether a bet has a packtypeConfig and whether its subscription spans multiple draws.
 */
package app.draw2

import app.bet.convert.hasMultipleDraws
import app.bet.history.BetHistoryWrapper

fun BetHistoryWrapper.isMultichance(): Boolean = packtypeConfig != null

fun BetHistoryWrapper.isDrawAvailable(): Boolean =
  betDrawsWinnings.bet.subscription.hasMultipleDraws()
