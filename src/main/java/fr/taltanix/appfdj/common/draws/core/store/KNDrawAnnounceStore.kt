/*
 * Keeps the latest announce list for each game type in memory. The whole map sits in one
 * AtomicReference and is swapped for a new copy on each write, so readers always see one whole
 * map.
 */
package fr.taltanix.appfdj.common.draws.core.store

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import java.util.concurrent.atomic.AtomicReference

//- In-memory store for the latest draw announces per game type.
class KNDrawAnnounceStore : KNDrawAnnounceStoreProtocol
{
    private val announces = AtomicReference<Map<KNGameTypeEnum, List<KNDrawAnnounceProxy>>>(emptyMap())

    override fun addOrReplace(gameType : KNGameTypeEnum, announce : List<KNDrawAnnounceProxy>)
    {
        // updateAndGet may run the lambda more than once when writes race, so it only builds a new
        // map from the current one and does nothing else.
        announces.updateAndGet { current ->
            val mutable = current.toMutableMap()
            mutable[gameType] = announce
            mutable.toMap()
        }
    }

    override fun get(gameType : KNGameTypeEnum) : List<KNDrawAnnounceProxy>?
    {
        return announces.get()[gameType]
    }
}
