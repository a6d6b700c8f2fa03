/*
 * Contract for storing and reading MultiChances pack lists per game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetMultichancesStateConfigStoreProtocol {
    /**
     * Null means no list has been set for that game, which is different from an empty list.
     */
    fun get(gameType: KNGameTypeEnum): List<KNBetPackMultichancesProxy>?
    fun init(gameType: KNGameTypeEnum, config: List<KNBetPackMultichancesProxy>)
}
