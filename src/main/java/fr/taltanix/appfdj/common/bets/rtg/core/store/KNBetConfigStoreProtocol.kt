/*
 * Contract for reading the bet config of a single game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetConfigStoreProtocol {
    /**
     * Never nullable, so callers always receive a config.
     */
    fun get(gameType: KNGameTypeEnum): KNBetConfigProxy
}
