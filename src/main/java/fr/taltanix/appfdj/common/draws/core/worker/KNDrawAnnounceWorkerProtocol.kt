/*
 * Declares the higher-level announce worker. Suspend fetches for one game, several games or the
 * next EuroMillions draws return a KNResult holding proxies or a KNDrawAnnounceException. The two
 * synchronous getters return a nullable proxy for each game type.
 */
package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException.KNDrawAnnounceException
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

interface KNDrawAnnounceWorkerProtocol : KNWorkerProtocol {
    suspend fun fetchDrawAnnounces(
        gameType: KNGameTypeEnum
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException>

    suspend fun fetchDrawsAnnounces(
        gameTypes : List<KNGameTypeEnum>
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException>

    suspend fun fetchNextDrawsEuml(
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException>

    /**
     * Not suspending and nullable, so callers must handle a missing announce for the game.
     */
    fun getDrawAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy?

    fun getDrawAdditionnalAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy?
}
