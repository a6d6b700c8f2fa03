/*
 * Keeps one state config per game type in an immutable map held by an AtomicReference. init adds
 * or replaces one game's entry by copy-on-write, and get reads the latest snapshot without
 * locking.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import java.util.concurrent.atomic.AtomicReference

class KNBetStateConfigStore : KNBetStateConfigStoreProtocol {

    /**
     * Starts empty, so get returns null for a game until it has been initialized.
     */
    private val configs = AtomicReference<Map<KNGameTypeEnum, KNBetStateConfigProxy>>(emptyMap())

    override fun get(gameType: KNGameTypeEnum): KNBetStateConfigProxy? = configs.get()[gameType]

    override fun init(gameType: KNGameTypeEnum, config: KNBetStateConfigProxy) {
        // The copy is built inside the lambda because updateAndGet can retry it under contention.
        configs.updateAndGet { current ->
            val map = current.toMutableMap()
            map[gameType] = config
            map.toMap()
        }
    }
}
