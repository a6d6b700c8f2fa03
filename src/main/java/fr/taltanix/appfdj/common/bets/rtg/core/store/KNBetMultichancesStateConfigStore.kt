/*
 * Keeps the MultiChances pack list for each game type in an immutable map held by an
 * AtomicReference. init swaps in a copy with one entry replaced, and get reads the current map
 * without locking.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import java.util.concurrent.atomic.AtomicReference

class KNBetMultichancesStateConfigStore : KNBetMultichancesStateConfigStoreProtocol {

    /**
     * Empty at first, so get returns null for every game until init is called for it.
     */
    private val configs = AtomicReference<Map<KNGameTypeEnum, List<KNBetPackMultichancesProxy>>>(emptyMap())

    override fun get(gameType: KNGameTypeEnum): List<KNBetPackMultichancesProxy>? = configs.get()[gameType]

    override fun init(gameType: KNGameTypeEnum, config: List<KNBetPackMultichancesProxy>) {
        // updateAndGet may run the lambda again when writes race, so the lambda only copies and
        // never changes the current map.
        configs.updateAndGet { current ->
            val map = current.toMutableMap()
            // A second init for the same game type overwrites the earlier list instead of merging
            // with it.
            map[gameType] = config
            map.toMap()
        }
    }
}
