package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * [KNDeeplinkMapperProtocol] implementation for [KNDeeplinkEnum.RESULT_DETAILS].
 *
 * @param di [DI] instance.
 * @property gamesConfigWorker [KNGamesConfigWorkerProtocol] instance.
 */
class KNResultDetailsDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di) {
    /* Dependencies */
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    /* KNDeeplinkMapperProtocol implementation */

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // Get expected deeplink url.
        val deeplinkUrl = deeplink.getDeeplinkUrl(
                KNDeeplinkEnum.RESULT_DETAILS,
                KNHostMatchRuleEnum.EQUAL
        )

        // Check if the deeplink url has to be handled.
        return deeplinkUrl?.let {
            // Extract game ID.
            val gameId = it.parameters["gameType"]

            // Extract game EID.
            val gameEid = it.parameters["gameEid"]?.let {
                // A non-numeric or out-of-Long-range gameEid, e.g. "12a", becomes null and drops
                // the deeplink, as a missing one does. The game id is read under the "gameType"
                // key. isFromWidget is true only for "true" in any case.
                gameEid ->

                // Convert game EID into long.
                gameEid.toLongOrNull()
            }

            // Extract isFromWidgetInfo.
            val isFromWidget = it.parameters["isFromWidget"].toBoolean()

            // Check game ID and game EID.
            if (gameId.isNullOrEmpty() || gameEid == null) {
                // Not handled.
                null
            } else {
                // Create proxy.
                KNDeeplinkProxy.KNResultDetailsProxy(
                        gamesConfigWorker.getGameTypeByGameId(
                                gameId
                        ),
                        gameEid,
                        isFromWidget
                )
            }
        }
    }
}
