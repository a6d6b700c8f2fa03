package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Protocol defining mapper for play deeplink management.
 */
interface KNPlayDeeplinkMapperProtocol : KNDeeplinkMapperProtocol {
    /**
     * Method to get PlayDeeplinkProxy from given game type.
     *
     * @param gameType [KNGameTypeEnum] instance.
     * @return [KNDeeplinkProxy.KNPlayProxy] instance.
     */
    fun toPlayDeeplinkProxy(gameType: KNGameTypeEnum): KNDeeplinkProxy.KNPlayProxy

    /**
     * Method to get PlayBingoDeeplinkProxy from given game id.
     *
     * @param gameID [String] bingo game id info.
     * @param platform [String] info.
     * @return [KNDeeplinkProxy.KNPlayBingoProxy] instance.
     */
    fun toPlayBingoDeeplinkProxy(
            gameID: String,
            platform: String?
    ): KNDeeplinkProxy.KNPlayBingoProxy

    /**
     * Method to get PlayIllikoDeeplinkProxy from given provider, offer code and game code
     * infos.
     *
     * @param provider [String] info.
     * @param offerCode [String] info.
     * @param gameCode [String] info.
     * @return [KNDeeplinkProxy.KNPlayIllikoProxy] instance.
     */
    fun toPlayIllikoDeeplinkProxy(
            provider: String,
            offerCode: String,
            gameCode: String
    ): KNDeeplinkProxy.KNPlayIllikoProxy
}
