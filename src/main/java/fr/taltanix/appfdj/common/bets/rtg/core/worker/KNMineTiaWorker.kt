/*
 * Loads one bet by id and hands it back as a KNResult instead of throwing. fetchBet first reads
 * the bet state config, then passes it to fetchMineTia. fetchMineTia calls the API worker, fetches
 * multichances pack details when the bet has a pack, and maps everything into a KNBetProxy. Every
 * failure along that path ends up as a KNMineTiaException.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNMineTiaWorker(
    override val di: DI,
    gameType: KNGameTypeEnum
) : KNMineTiaWorkerProtocol, DIAware {

    /**
     * All four collaborators are resolved through the Kodein delegate with the constructor's
     * gameType as argument, so each worker instance serves a single game type.
     */
    private val mineTiaApiWorker: KNMineTiaApiWorkerProtocol by instance(arg = gameType)
    private val betMultichancesApiWorker: KNBetMultichancesApiWorkerProtocol by instance(arg = gameType)
    private val betMapper: KNBetMapperProtocol by instance(arg = gameType)
    private val betConfigWorker: KNBetConfigWorkerProtocol by instance(arg = gameType)

    // KNMineTiaWorkerProtocol

    override suspend fun fetchBet(
        id: Long,
        history: KNSelsaRixProxy
    ): KNResult<KNBetProxy, KNBetException.KNMineTiaException> {
        return try {
            val configResult = betConfigWorker.fetchBetConfig()
            // An early return, not an expression value, so the details fetch is skipped; only the
            // config error is kept, as cause, with no bet error or failure type passed.
            if (configResult is KNResult.KNFailure) {
                return KNResult.KNFailure(
                    KNBetException.KNMineTiaException(
                        message = "erreur config",
                        cause = configResult.error
                    )
                )
            }
            // Calling get() is only reached when the config result was not a failure, since that
            // case returned above.
            val detailsResult = fetchMineTia(
                id = id,
                betConfig = configResult.get(),
                history = history
            )
            if (detailsResult is KNResult.KNFailure) {
                // Rewrap the details failure, keeping its bet error and failure type
                val error = detailsResult.error
                KNResult.KNFailure(
                    KNBetException.KNMineTiaException(
                        betError = error.betError,
                        failureType = error.failureType,
                        cause = error
                    )
                )
            } else {
                // The mapped bet is passed through unchanged; only the failure branch is
                // rewrapped, which nests the inner exception as cause.
                KNResult.success(detailsResult.get())
            }
        } catch (error: Throwable) {
            // Same mapping as in fetchMineTia, here covering throws from the config fetch.
            val betException = error as? KNBetException
            KNResult.failure(
                KNBetException.KNMineTiaException(
                    betError = betException?.betError,
                    failureType = betException?.failureType ?: KNFailureTypeEnum.API,
                    cause = error
                )
            )
        }
    }

    override suspend fun fetchMineTia(
        id: Long,
        betConfig: KNBetStateConfigProxy,
        history: KNSelsaRixProxy?
    ): KNResult<KNBetProxy, KNBetException.KNMineTiaException> {
        return try {
            // The API worker takes the numeric id as a string.
            val bet = mineTiaApiWorker.fetchMineTia(id = id.toString())
            val betPackyType = bet.betRequest?.betPackType
            // Pack details are fetched only for a positive externalId. A missing betRequest, a
            // missing pack type, or an externalId of 0 all fall to the mapping without a pack.
            if (betPackyType != null && betPackyType.externalId > 0) {
                val pack = betMultichancesApiWorker.fetchMultichancesDetails(id = betPackyType.externalId.toString())
                KNResult.success(betMapper.formatBet(bet, betConfig, history, pack))
            } else {
                KNResult.success(betMapper.formatBet(bet, betConfig, history))
            }
        } catch (error: Throwable) {
            // A thrown KNBetException keeps its betError and failureType. Any other throwable,
            // such as a network error, yields a null betError and failureType API.
            val betException = error as? KNBetException
            KNResult.failure(
                KNBetException.KNMineTiaException(
                    betError = betException?.betError,
                    failureType = betException?.failureType ?: KNFailureTypeEnum.API,
                    cause = error
                )
            )
        }
    }
}
