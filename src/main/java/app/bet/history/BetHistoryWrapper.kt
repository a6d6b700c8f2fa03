/*
 * Bundles a bet's draws and winnings with three more draw lists, two flags and a pack
 * configuration that may be null.
 */
package app.bet.history

import app.pack.PackDetails
import lottery.draw.BaseDrawResult

public data class BetHistoryWrapper(
    val betDrawsWinnings: BetDrawsWinningsWrapper,
    val draws: List<BaseDrawResult>,
    val nextDraws: List<BaseDrawResult>,
    val resultedDraws: List<BaseDrawResult>,
    val isPerben: Boolean,
    val isPaid: Boolean,
    val packtypeConfig: PackDetails?,
)
