package fr.taltanix.appfdj.common.bets.rtg.creation.store

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

/**
 * Keeps the cross-sell items fetched for each game type.
 */
interface KNBetCrossSellStoreProtocol {
    /**
     * Null when nothing was saved for this game type; an empty list is a saved result.
     */
    fun get(gameType: KNGameTypeEnum): List<KNDrupalItemProxy>?
    fun save(gameType: KNGameTypeEnum, crossSell: List<KNDrupalItemProxy>)
}
