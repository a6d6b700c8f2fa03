package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Worker responsible for fetching data from the API.
 */
internal interface KNBetCrossSellApiWorkerProtocol {

    /**
     * Call api and parse the response to get the cross sell
     * @param gameType Game's type
     * @return the cross sell data
     */
    suspend fun fetchCrossSell(gameType: KNGameTypeEnum): KNPage
}
