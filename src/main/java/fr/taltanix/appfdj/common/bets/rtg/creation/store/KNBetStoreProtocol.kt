package fr.taltanix.appfdj.common.bets.rtg.creation.store

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Keeps the bet being prepared, one per game type and bet mode.
 */
interface KNBetStoreProtocol {
    /**
     * Null when nothing was stored for this game type and mode, or after clear.
     */
    fun get(gameType: KNGameTypeEnum, mode: KNBetModeEnum): KNBetPreparationProxy?
    fun addOrReplace(gameType: KNGameTypeEnum, mode: KNBetModeEnum, state: KNBetPreparationProxy)
    fun clear(gameType: KNGameTypeEnum, mode: KNBetModeEnum)
}
