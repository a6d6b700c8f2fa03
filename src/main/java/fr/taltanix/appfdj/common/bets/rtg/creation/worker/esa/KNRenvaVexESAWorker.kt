package fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRTGErrorEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetESAResponse
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetEsaError
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa.KNBetESARequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import java.util.concurrent.CancellationException

/**
 * Validates a bet through the ESA API for the single gameType given at construction. The API
 * worker, the request mapper and the subscription worker are resolved for that same game type.
 */
class KNRenvaVexESAWorker internal constructor(
    private val gameType: KNGameTypeEnum,
    private val renvaVexWorkerProtocol: KNRenvaVexESAApiWorkerProtocol,
    private val esaRequestMapperProtocol: KNBetESARequestMapperProtocol,
    private val betCrossSellingWorkerProtocol: KNBetCrossSellWorkerProtocol,
    private val dateNowWorkerProtocol: KNDateNowWorkerProtocol,
    private val dateHelperProtocol: KNDateHelperProtocol,
    private val logger: KNLoggerProtocol,
    private val deviceHelperProtocol: KNDeviceHelperProtocol,
    private val betsSubscriptionWorkerProtocol: KNBetSubscriptionWorkerProtocol,
    private val sessionStoreProtocol: KNSessionStoreProtocol,
    private val betsJalvaRelHistoryWorkerProtocol: KNBetsJalvaRelHistoryWorkerProtocol,
    private val accountWorkerProtocol: KNAccountWorkerProtocol
) : KNRenvaVexESAWorkerProtocol {

    private val tag = "KNRenvaVexESAWorker"

    // <editor-fold desc="Protocol: KNRenvaVexESAWorkerProtocol">
    // -----------------------------------------------------------------------------------------

    override suspend fun validateBet(
        uuid: String,
        token: String,
        bet: KNBetProxy,
        betConfig: KNBetStateConfigProxy
    ): KNResult<KNCaldaRioProxyWrapper, KNBetException> {
        return try {
            // A jalvaRel bet is refused while another one is still running for this game.
            if (bet.jalvaRel) {
                val inProgress = betsJalvaRelHistoryWorkerProtocol.hasJalvaRelSTOInProgress(gameType, token)
                if (inProgress is KNResult.KNSuccess && inProgress.value) {
                    return KNResult.failure(
                        KNBetException.KNValidateException(
                            betError = KNBetError(code = "RTGGamesException.${KNBetRTGErrorEnum.EXISTING_SUBSCRIPTION.code}"),
                            failureType = KNFailureTypeEnum.API
                        )
                    )
                }
            }

            val response = renvaVexWorkerProtocol.validateBet(
                token = token,
                requestId = uuid,
                requestUTC = dateNowWorkerProtocol.getTimestampNow().toString(),
                request = esaRequestMapperProtocol.toRequest(bet)
            )

            // A rejected answer carries its reason, which the caller maps to an error model.
            if (response.status.equals("REJECTED", ignoreCase = true)) {
                throw KNBetException.KNValidateException(
                    failureType = KNFailureTypeEnum.API,
                    betEsaError = KNBetEsaError(
                        status = response.status,
                        rejectReason = response.rejectReason.orEmpty(),
                        gameName = gameType.name
                    )
                )
            }

            // The cross-sell is optional on the confirmation: a failure leaves it out.
            val crossSell = when (val crossSellResult = betCrossSellingWorkerProtocol.fetchCrossSell(gameType)) {
                is KNResult.KNSuccess -> crossSellResult.value
                is KNResult.KNFailure -> {
                    logger.logError(tag, "erreur cross sell", crossSellResult.error)
                    null
                }
            }

            KNResult.success(
                KNCaldaRioProxyWrapper(
                    gameType = gameType,
                    bet = toValidatedBet(bet, response),
                    crossSell = crossSell
                )
            )
        } catch (t: Throwable) {
            // A bet exception goes back as is. Anything else is wrapped as an API failure, except a
            // cancellation, wrapped with no failure type so the caller can tell it apart.
            KNResult.failure(
                t as? KNBetException ?: KNBetException.KNValidateException(
                    cause = t,
                    failureType = if (t is CancellationException) null else KNFailureTypeEnum.API
                )
            )
        }
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    /**
     * The accepted bet takes the uuid and the first and last draw dates of the answer, and is dated
     * now. Without draw dates in the answer, the bet keeps its own. The amount stays the one
     * computed for the bet.
     */
    private fun toValidatedBet(bet: KNBetProxy, response: KNBetESAResponse): KNBetProxy {
        val drawDates = response.drawDatesISO8601
            .mapNotNull { dateHelperProtocol.toDateTime(it) }
        val firstDrawDate = drawDates.minOrNull()
        val lastDrawDate = drawDates.maxOrNull()
        return bet.copy(
            betId = response.uuid ?: bet.betId,
            validationDateV2 = dateNowWorkerProtocol.getDateNow(),
            validationDate = dateNowWorkerProtocol.getDateNowStr(),
            draws = bet.draws.copy(
                firstDrawDateV2 = firstDrawDate ?: bet.draws.firstDrawDateV2,
                firstDrawDate = firstDrawDate?.let { dateHelperProtocol.format(it, DRAW_DATE_FORMAT) } ?: bet.draws.firstDrawDate,
                lastDrawDateV2 = lastDrawDate ?: bet.draws.lastDrawDateV2,
                lastDrawDate = lastDrawDate?.let { dateHelperProtocol.format(it, DRAW_DATE_FORMAT) } ?: bet.draws.lastDrawDate
            )
        )
    }

    companion object {
        private const val DRAW_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
