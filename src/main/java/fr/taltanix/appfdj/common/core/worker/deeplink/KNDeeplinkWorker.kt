/*
 * Builds deeplink proxies, either from game data or by parsing a raw deeplink string, and wraps
 * each outcome in a KNResult so callers handle success and failure the same way. Mappers come from
 * the Kodein container through DIAware, each looked up by the tag of a KNDeeplinkEnum key. The
 * play mapper builds proxies from game identifiers, while a raw string is offered to the mapper
 * bound to every key.
 */
package fr.taltanix.appfdj.common.core.worker.deeplink

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkException
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDaldeRelDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPlayDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNDeeplinkWorker(override val di: DI) : KNDeeplinkWorkerProtocol, DIAware {
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    private val playDeeplinkMapper: KNPlayDeeplinkMapperProtocol by instance(tag = KNDeeplinkEnum.PLAY.key)
    private val daldeRelDeeplinkMapper: KNDaldeRelDeeplinkMapperProtocol by instance(tag = KNDeeplinkEnum.GAME_SHEET.key)

    override fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameID: String,
        platform: String?
    ): KNResult<KNDeeplinkProxy, KNDeeplinkException> {
        // Never yields a failure result: whatever proxy the play mapper builds from the id and
        // optional platform is returned as is.
        return KNResult.success(playDeeplinkMapper.toPlayBingoDeeplinkProxy(gameID, platform))
    }

    override fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ): KNResult<KNDeeplinkProxy.KNPlayIllikoProxy, KNDeeplinkException> {
        // The mapper takes provider, offerCode and gameCode, the reverse of this method's
        // parameter order.
        return KNResult.success(playDeeplinkMapper.toPlayIllikoDeeplinkProxy(provider, offerCode, gameCode))
    }

    override fun toDeeplinkProxy(gameType: KNGameTypeEnum): KNResult<KNDeeplinkProxy, KNDeeplinkException> {
        // Draw games share the play mapper, Illiko and Bingo map to fixed lobby proxies, and any
        // other type yields a NO_DATA failure rather than an exception.
        return when (gameType) {
            KNGameTypeEnum.LOTO,
            KNGameTypeEnum.SUPER_LOTO,
            KNGameTypeEnum.LOTO_NOEL,
            KNGameTypeEnum.EUROMILLIONS,
            KNGameTypeEnum.EURODREAMS,
            KNGameTypeEnum.KENO,
            KNGameTypeEnum.CRESCENDO,
            KNGameTypeEnum.AMIGO -> KNResult.success(playDeeplinkMapper.toPlayDeeplinkProxy(gameType))
            KNGameTypeEnum.ILLIKO -> KNResult.success(KNDeeplinkProxy.KNPlayIllikoLobbyProxy())
            KNGameTypeEnum.BINGO -> KNResult.success(KNDeeplinkProxy.KNPlayBingoLobbyProxy)
            else -> KNResult.failure(KNDeeplinkException(failureType = KNFailureTypeEnum.NO_DATA))
        }
    }

    override fun toDeeplinkProxy(deeplink: String): KNResult<KNDeeplinkProxy, KNDeeplinkException> {
        // each deeplink key is bound to its own mapper; the first one able to parse the deeplink wins
        val mappers = KNDeeplinkEnum
            .values()
            .mapNotNull { cle ->
                val deeplinkMapper: KNDeeplinkMapperProtocol by instance(tag = cle.key)
                deeplinkMapper.toDeeplinkProxy(deeplink)
            }
        // An empty list means no mapper recognised the string, which is reported as a MALFORMED
        // failure whose message carries the deeplink.
        return mappers.firstOrNull()?.let {
            KNResult.success(it)
        } ?: KNResult.failure(
            KNDeeplinkException(
                "le deeplink $deeplink n'est pas géré",
                KNFailureTypeEnum.MALFORMED
            )
        )
    }

}
