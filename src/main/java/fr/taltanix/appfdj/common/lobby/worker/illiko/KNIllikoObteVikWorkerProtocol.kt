/*
 * Contract for a worker that fetches a jackpot amount, schedules its refresh and notifies attached
 * delegates.
 */
package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNIllikoObteVikWorkerProtocol : KNWorkerProtocol {
    // PUBLIC PROPERTIES
    val refreshFrequencyMs: Long

    // PUBLIC FUNCTIONS
    fun attach(dispatcherId: String, delegate: KNIllikoObteVikUpdateWorkerProtocol)
    fun detach(dispatcherId: String)
    suspend fun fetchObteVik(): KNResult<Float, Throwable>
    /**
     * Starts the periodic refresh, which calls back the delegates registered through attach.
     */
    suspend fun scheduleObteVikRefresh()
}
