/*
 * Exposes the suspend call that loads one bet by its string identifier.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet

interface KNMineTiaApiWorkerProtocol {
    suspend fun fetchMineTia(id: String): KNBet
}
