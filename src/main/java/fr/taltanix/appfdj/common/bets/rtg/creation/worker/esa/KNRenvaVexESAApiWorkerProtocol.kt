/*
 * Declares the suspending call that validates a bet from a token, request id, UTC timestamp and
 * raw request body, and returns the decoded KNBetESAResponse.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetESAResponse

interface KNRenvaVexESAApiWorkerProtocol {
    suspend fun validateBet(token: String,
                            requestId: String,
                            requestUTC: String,
                            request: String
    ): KNBetESAResponse
}
