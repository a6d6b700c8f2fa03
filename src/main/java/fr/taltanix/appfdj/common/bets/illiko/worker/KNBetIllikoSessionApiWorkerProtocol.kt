/*
 * Declares the single entry point for setting up an Illiko session, returning success or the
 * error.
 */
package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.core.utils.KNResult

interface KNBetIllikoSessionApiWorkerProtocol {

    /**
     * Initiates an Illiko session.
     */
    suspend fun initIFSession(): KNResult<Unit, Throwable>

}
