/*
 * Adapts the rtg lambda to a Function2 by forwarding the mode and the grid ID unchanged.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum

internal class KNMineTiaWorkerReplayBet1(
    private val rtg: (game: KNBetModeEnum, gridID: Long) -> Unit
) : Function2<KNBetModeEnum, Long, Unit> {
    override fun invoke(mode: KNBetModeEnum, value: Long) {
        rtg(mode, value)
    }
}
