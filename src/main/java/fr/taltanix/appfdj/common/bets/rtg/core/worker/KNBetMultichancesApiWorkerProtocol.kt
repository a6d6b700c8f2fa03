package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNPacktypeRemote
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Both calls return decoded bodies directly. Failed responses surface as thrown exceptions, not as
 * error values.
 */
interface KNBetMultichancesApiWorkerProtocol {

    /**
     * Asynchronous call to fetch Multichances details from the API
     */
    suspend fun fetchMultichancesDetails(id: String): KNBetMultichancesPack

    /**
     * Asynchronous call to fetch packtypes configuration from the API
     */
    suspend fun fetchPacktypesConfig(gameType: KNGameTypeEnum): List<KNPacktypeRemote>
}
