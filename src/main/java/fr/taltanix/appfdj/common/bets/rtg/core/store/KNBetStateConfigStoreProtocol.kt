/*
 * Contract for reading and setting the per-game state config.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetStateConfigStoreProtocol {
    /**
     * Returns null for a game type whose config has never been set.
     */
    fun get(gameType: KNGameTypeEnum): KNBetStateConfigProxy?
    fun init(gameType: KNGameTypeEnum, config: KNBetStateConfigProxy)
}
