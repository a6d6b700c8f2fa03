package fr.taltanix.appfdj.common.core.data.game.mapper

import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

/**
 * Maps a [KNGame] to a [KNGameProxy]
 */
interface KNGameMapperProtocol {

    /**
     * To game proxy
     */
    fun toGameProxy(item: KNGame): KNGameProxy
}
