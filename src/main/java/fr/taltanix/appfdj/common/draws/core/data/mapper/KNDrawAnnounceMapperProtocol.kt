/*
 * Contract for turning one game's announced draws into display proxies, where a single draw may
 * yield more than one proxy.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

interface KNDrawAnnounceMapperProtocol {
    fun toAnnounceSTOProxy(gameType : KNGameTypeEnum, draws : List<KNDrawAnnounce>) : List<KNDrawAnnounceProxy>
}
