/*
 * Contract for sending a serialized flash request and getting back a decoded KNBetFlash.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetFlash

interface KNBetFlashApiWorkerProtocol {

    suspend fun fetchFlash(
        request: String
    ): KNBetFlash
}
