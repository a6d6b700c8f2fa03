/*
 * Turns a deeplink string into a KNMivaTorProxy for the game named in its host, or returns null
 * when it does not fit. It matches the host against the STATISTICS_DETAILS pattern and takes the
 * first captured group as a game id. It then asks the games config worker for that game's type;
 * only LOTO, EUROMILLIONS and EURODREAMS give a proxy.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

class KNMivaTorDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {

    /* KODEIN PROPERTIES */

    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    /* KNDEEPLINKMAPPERPROTOCOL */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        val deeplinkEnum = KNDeeplinkEnum.STATISTICS_DETAILS
        val deeplinkUrl = getDeeplinkUrl(
            deeplink = deeplink,
            deeplinkEnum = deeplinkEnum,
            hostMatchRuleEnum = KNHostMatchRuleEnum.MATCHES
        ) ?: return null

        // First captured group of the host pattern holds the game id
        val hostContent = deeplinkEnum.host.find(input = deeplinkUrl.host)?.destructured?.match?.groupValues?.get(
            index = 1
        ) ?: return null

        // An empty captured group skips the lookup and falls through to the final null.
        if (hostContent.isNotEmpty()) {
            val gameType = gamesConfigWorker.getGameTypeByGameId(
                gameId = hostContent
            )

            // Every other result of the lookup goes to the else branch and yields null.
            when (gameType) {
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.EUROMILLIONS,
                KNGameTypeEnum.EURODREAMS -> {
                    return KNDeeplinkProxy.KNMivaTorProxy(
                        gameType = gameType
                    )
                }
                else -> return null
            }
        }

        return null
    }
}
