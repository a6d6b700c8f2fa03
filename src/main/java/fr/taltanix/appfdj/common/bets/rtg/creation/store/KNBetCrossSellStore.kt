/*
 * Keeps the cross-sell list of each game type in an immutable map held by an AtomicReference. A
 * read sees one snapshot, and each save swaps in a new map.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.store

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import java.util.concurrent.atomic.AtomicReference

class KNBetCrossSellStore : KNBetCrossSellStoreProtocol {

    private val crossSells = AtomicReference<Map<KNGameTypeEnum, List<KNDrupalItemProxy>>>(emptyMap())

    override fun get(gameType: KNGameTypeEnum): List<KNDrupalItemProxy>? = crossSells.get()[gameType]

    /**
     * A later save for the same game type replaces the earlier list.
     */
    override fun save(gameType: KNGameTypeEnum, crossSell: List<KNDrupalItemProxy>) {
        // updateAndGet reruns the lambda when a race occurs, so concurrent saves for different
        // game types are both kept.
        crossSells.updateAndGet { it + (gameType to crossSell) }
    }
}
