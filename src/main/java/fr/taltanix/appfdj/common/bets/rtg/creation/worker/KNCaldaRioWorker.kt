/*
 * Resolves the stored game proxy for a game type. The RTG game config supplies a game code and an
 * offer code, and together they key a lookup in the games store. A missing entry is returned as a
 * configuration failure instead of a null.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

internal class KNCaldaRioWorker(
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
    private val gameStore: KNGamesStoreProtocol
) : KNCaldaRioWorkerProtocol {

    // region KNCaldaRioWorkerProtocol

    override suspend fun fetchGameProxy(gameType: KNGameTypeEnum): KNResult<KNGameProxy, KNBetException.KNConfigException> {
        val gameProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties
        // Both codes are needed for the lookup, and a null result means no game is stored for that
        // pair.
        val gameProxy = gameStore.get(gameProperties.gameCode, gameProperties.offerCode)
        return if (gameProxy != null) KNResult.success(gameProxy)
        else KNResult.failure(KNBetException.KNConfigException(failureType = KNFailureTypeEnum.NO_DATA))
    }

    // endregion
}
