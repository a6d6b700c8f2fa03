/*
 * Exposes the single suspend call that loads a game's bet configuration.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetESAConfig

interface KNBetESAConfigApiWorkerProtocol {
    suspend fun fetchBetESAConfig(): KNBetESAConfig
}
