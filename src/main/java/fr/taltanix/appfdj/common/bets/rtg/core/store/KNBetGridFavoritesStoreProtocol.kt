/*
 * Contract for the favourite grids of each game type. Its suspending methods let implementations
 * do their reads and writes inside coroutines.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetGridFavoritesStoreProtocol {
    suspend fun get(gameType: KNGameTypeEnum): List<KNBetGridProxy>
    suspend fun add(gameType: KNGameTypeEnum, grid: KNBetGridProxy)
    /**
     * The grid to remove is given by value, so what counts as a match depends on the
     * implementation and on KNBetGridProxy equality.
     */
    suspend fun remove(gameType: KNGameTypeEnum, grid: KNBetGridProxy)
}
