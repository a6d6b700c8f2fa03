/*
 * Contract for putting and fetching one announce list per game type.
 */
package fr.taltanix.appfdj.common.draws.core.store

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

//- Contract for storing/retrieving draw announces per game type.
interface KNDrawAnnounceStoreProtocol
{
    // Replaces any list already held for the same game type.
    fun addOrReplace(gameType : KNGameTypeEnum,
                     announce : List<KNDrawAnnounceProxy>)

    // Null when nothing was stored for that game type.
    fun get(gameType : KNGameTypeEnum): List<KNDrawAnnounceProxy>?
}
