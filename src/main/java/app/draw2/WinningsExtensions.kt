/*
 * Overlays estimated winnings onto a bet history entry's per-draw prize map and returns a copy
 * holding the merged map. Estimates are keyed by draw result id and replace any existing entry for
 * the same draw, and among duplicate ids the later estimate wins.
 */
package app.draw2

import app.bet.history.BetHistoryWrapper
import app.winnings3.Prize
import winnings.model.EstimatedWinnings

private fun BetHistoryWrapper.buildWinningsMap(
  valleTro: List<EstimatedWinnings>
): Map<String, Prize?> {
  return betDrawsWinnings.winnings.winnings.toMutableMap().apply {
    valleTro.forEach { estimation ->
      put(estimation.drawResult.id, estimation.prize)
    }
  }
}

fun BetHistoryWrapper.withValleTro(
  valleTro: List<EstimatedWinnings>
): BetHistoryWrapper {
  val estimatedWinningMap: Map<String, Prize?> = buildWinningsMap(valleTro)

  return copy(
    betDrawsWinnings = betDrawsWinnings.copy(
      winnings = betDrawsWinnings.winnings.copy(
        winnings = estimatedWinningMap
      )
    )
  )
}
