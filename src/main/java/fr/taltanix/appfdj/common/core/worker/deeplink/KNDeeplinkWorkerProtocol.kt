/*
 * Declares four ways to obtain a deeplink proxy: from a game id and optional platform, from game,
 * offer and provider codes, from a game type alone, or by parsing a raw deeplink string. Every
 * overload returns a KNResult whose failure side is a KNDeeplinkException, so unsupported input is
 * reported without throwing.
 */
package fr.taltanix.appfdj.common.core.worker.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkException
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult

interface KNDeeplinkWorkerProtocol {
    fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameID: String,
        platform: String?
    ): KNResult<KNDeeplinkProxy, KNDeeplinkException>

    fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ): KNResult<KNDeeplinkProxy, KNDeeplinkException>

    fun toDeeplinkProxy(gameType: KNGameTypeEnum): KNResult<KNDeeplinkProxy, KNDeeplinkException>
    fun toDeeplinkProxy(deeplink: String): KNResult<KNDeeplinkProxy, KNDeeplinkException>
}
