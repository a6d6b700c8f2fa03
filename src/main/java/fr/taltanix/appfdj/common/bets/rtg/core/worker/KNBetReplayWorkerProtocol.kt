/*
 * Declares the single replay entry point, which takes the bet, its game and one callback per
 * replay path: RTG mode and id, Illiko launch data, or Bingo URI and room id.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy

interface KNBetReplayWorkerProtocol {

    fun replayBet(id: Long,
                  bet: KNBetProxy,
                  game: KNGameProxy,
                  rtg: (KNBetModeEnum, Long) -> Unit,
                  illiko: (KNIllikoReplayProxy) -> Unit,
                  bingo: (String, String) -> Unit)
}
