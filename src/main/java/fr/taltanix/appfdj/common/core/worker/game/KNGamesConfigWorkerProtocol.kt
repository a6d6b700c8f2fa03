/*
 * Declares the game configuration lookups used across the app: converting ids, eids and code pairs
 * to KNGameTypeEnum and back, building Bingo and Illiko URIs, classifying offers, and routing
 * Illiko deeplinks. Implementations resolve these against the catalog, so callers depend on this
 * contract rather than on catalog structure.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameConfigProxy
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNGamesConfigWorkerProtocol {
    fun getGameTypeByGameId(gameId: String): KNGameTypeEnum

    fun getGameTypeByGameEid(gameEid: Int): KNGameTypeEnum

    fun getGameTypeByCodes(gameCode: String, offerCode: String): KNGameTypeEnum

    fun getBingoRoomLauncherUri(gameId: String, platform: String?): String

    fun getBingoReplayDrawUri(gameId: String, wagerId: String, platform: String?): String

    fun getGameIdByGameType(gameType: KNGameTypeEnum): String

    fun getIllikoLauncherUri(gameCode: String, offerCode: String, provider: String): String

    fun getIllikoCollectionUri(gameCode: String, offerCode: String, provider: String): String

    fun isMotors(offerCode: String): Boolean

    fun isPresto(game: KNGameProxy): Boolean

    fun getRTGGameConfig(gameType: KNGameTypeEnum): KNRTGGameConfigProxy

    fun isRDC(gameCode: String): Boolean

    /**
     * Returns nothing; the outcome is delivered by invoking either `play` or `scan` with the same
     * deeplink.
     */
    fun playIlliko(deeplink: KNDeeplinkProxy.KNPlayIllikoProxy, play: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit, scan: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit)
}
