package app.draw2

import app.bet.history.BetDrawsWinningsWrapper
import app.winnings3.Prize

// Helper extension to find a draw
fun BetDrawsWinningsWrapper.findDraw(drawId: String): Prize? =
  winnings.winnings[drawId]
