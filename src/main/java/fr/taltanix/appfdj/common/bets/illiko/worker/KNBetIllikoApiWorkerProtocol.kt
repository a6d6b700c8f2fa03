/*
 * Declares the suspending call that fetches gamification details for a name, possibly returning
 * null.
 */
package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetGamificationIF

interface KNBetIllikoApiWorkerProtocol  {
    suspend fun fetchGamificationIFDetails(
        falconName: String
    ) : KNBetGamificationIF?
}
