/*
 * Loads the full bingo bet behind a bet summary and wraps the outcome in a KNResult. The
 * dependencies are resolved lazily from the Kodein container. The bingo config for the summary's
 * platform is fetched first, then the bet is requested through the API worker, and the mapper
 * combines the response, the summary and the config. A config failure or a null response gives a
 * NO_DATA failure, and any thrown error is logged and returned as a MALFORMED failure.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.bingo.data.KNBetBingoException
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoMapperProtocol
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetBingoWorker(override val di: DI) :
    KNBetBingoWorkerProtocol, DIAware {

    private val logger: KNLoggerProtocol by instance()
    private val betBingoApiWorker: KNBetBingoApiWorkerProtocol by instance()
    private val betBingoMapper: KNBetBingoMapperProtocol by instance()
    private val betBingoConfigWorker: KNBetBingoConfigWorkerProtocol by instance()
    private val accountWorker: KNAccountWorkerProtocol by instance()

    val tag = "KNBetBingoWorker"

    override suspend fun fetchBet(summary: KNSelsaRixProxy): KNResult<KNBetBingoProxy, KNBetBingoException.KNMineTiaException> =
        try {
            // The config must succeed before the API is called, because formatBet needs its value;
            // on failure no network request is made.
            when (val bingoGames = betBingoConfigWorker.fetchConfig(summary.game.bingoPlatform)) {
                is KNResult.KNFailure -> KNResult.failure(KNBetBingoException.KNMineTiaException(failureType = KNFailureTypeEnum.NO_DATA))
                else -> {
                    val rsp = betBingoApiWorker.fetchBet(
                        id = summary.id.toString(),
                        userID = accountWorker.account?.user?.userId.orEmpty(),
                        platform = summary.game.bingoPlatform,
                    )
                    if (rsp != null) {
                        // get() is only reached on the non-failure branch, so the config value is
                        // present here.
                        KNResult.success(betBingoMapper.formatBet(rsp, summary, bingoGames.get()))
                    } else {
                        KNResult.failure(KNBetBingoException.KNMineTiaException(failureType = KNFailureTypeEnum.NO_DATA))
                    }
                }
            }
        } catch (t: Throwable) {
            logger.logError(tag, "Erreur bet bingo", t)
            // The fixed fallback text is used when the throwable has no message.
            KNResult.failure(KNBetBingoException.KNMineTiaException(t.message ?: "Erreur bet bingo", KNFailureTypeEnum.MALFORMED, t))
        }
}
