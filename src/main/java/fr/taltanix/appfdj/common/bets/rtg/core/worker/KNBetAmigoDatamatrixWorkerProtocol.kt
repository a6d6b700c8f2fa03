package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * Turns a bet into its datamatrix key string.
 */
interface KNBetAmigoDatamatrixWorkerProtocol {
  fun toDatamatrixKey(bet: KNBetProxy): String
}
