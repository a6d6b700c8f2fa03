package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.KNResult

/**
 * A game absent from the store comes back as a KNConfigException failure with NO_DATA, not as a
 * thrown exception.
 */
interface KNCaldaRioWorkerProtocol {

    /**
     * Fetch [KNGameProxy] corresponding to [gameType].
     * @param gameType
     * @return [KNResult] of [KNGameProxy] or [KNBetException.KNConfigException] if fetch fails.
     */
    suspend fun fetchGameProxy(gameType: KNGameTypeEnum): KNResult<KNGameProxy, KNBetException.KNConfigException>
}
