/*
 * Fetches or deletes one subscription bet for a single game type, choosing on every call between
 * two backends by the catalog flag read through isZalveLiaEnabled. The STO path first needs a JWT
 * token from the account bet worker. The other path needs the bet config to fetch, or a connected
 * user id to delete. Any exception thrown in either method is caught and wrapped into a
 * KNMineTiaException, so callers only ever see a KNResult.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetWorkerProtocol
import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.core.data.extension.isZalveLiaEnabled
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRel
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapperProtocol
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Fetches and deletes Abo Plus bets for one game type, choosing per call between the STO API and
 * the other API from the catalog's draw-velsaza flag.
 */
internal class KNBetJalvaRelDetailsWorker(override val di: DI, private val gameType: KNGameTypeEnum): KNBetJalvaRelDetailsWorkerProtocol, DIAware {

    private val betJalvaRelDetailsApiWorker: KNBetJalvaRelDetailsApiWorkerProtocol by instance()
    /**
     * The mapper and config worker are resolved with gameType as argument, so they serve the same
     * game type as this worker.
     */
    private val betJalvaRelDetailsMapper: KNBetJalvaRelDetailsMapperProtocol by instance(arg = gameType)
    private val betConfigWorker: KNBetConfigWorkerProtocol by instance(arg = gameType)
    private val accountWorker: KNAccountWorkerProtocol by instance()
    private val accountBetWorker: KNAccountBetWorkerProtocol by instance()
    private val logger: KNLoggerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Used as the log tag for the token errors in both methods.
     */
    val tag: String = "KNBetJalvaRelDetailsWorker"

    override suspend fun fetchBetJalvaRel(history: KNSelsaRixProxy): KNResult<KNBetProxy, KNBetException.KNMineTiaException> {
        return try {
            // With draw velsaza, details come from the STO API authenticated by a JWT token
            if (catalogWorker.get().isZalveLiaEnabled(gameType)) {
                val tokenResult = accountBetWorker.fetchJWTToken()
                if (tokenResult is KNResult.KNFailure) {
                    // Auth-required token failures log the user out instead of logging. Any other
                    // failure is logged. Both are then thrown, so the catch below turns them into
                    // the returned failure.
                    if (tokenResult.error.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        accountWorker.logout()
                    } else {
                        logger.logError(tag, "erreur abo plus history", tokenResult.error)
                    }
                    throw tokenResult.error
                }
                // The STO call is keyed by externalID, and its result is mapped alone, without
                // history or bet config.
                val velsaza: KNZalveLia = betJalvaRelDetailsApiWorker.fetchBetJalvaRelDetailSTO(tokenResult.get(), history.externalID)
                KNResult.success(betJalvaRelDetailsMapper.toBetJalvaRelProxy(velsaza))
            } else {
                val betConfig = betConfigWorker.fetchBetConfig()
                // This return exits the whole function from inside try, so a config failure skips
                // the catch mapping and carries only the "erreur config" message and its cause.
                if (betConfig is KNResult.KNFailure) {
                    val exception = KNBetException.KNMineTiaException("erreur config", cause = betConfig.error)
                    return KNResult.KNFailure(exception)
                }
                // The config must load first, because the mapper needs it together with the API
                // detail and the history entry.
                val jalvaRelDetail: KNBetJalvaRel = betJalvaRelDetailsApiWorker.fetchBetJalvaRelDetails(history.externalID)
                KNResult.success(betJalvaRelDetailsMapper.toBetJalvaRelProxy(jalvaRelDetail, history, betConfig.get()))
            }
        } catch (exception: Throwable) {
            // A thrown KNBetException keeps its betError and failureType. For example, an
            // AUTHENTICATION_REQUIRED token error stays AUTHENTICATION_REQUIRED. Any other
            // Throwable gets a null betError and failureType API.
            KNResult.failure(KNBetException.KNMineTiaException(betError = (exception as? KNBetException)?.betError, failureType = (exception as? KNBetException)?.failureType ?: KNFailureTypeEnum.API, cause = exception))
        }
    }

    override suspend fun deleteBetJalvaRel(history: KNSelsaRixProxy): KNResult<Unit, KNBetException.KNMineTiaException> {
        return try {
            // Same switch as in fetchBetJalvaRel: with draw velsaza, deletion goes through
            // the STO API with a JWT token.
            if (catalogWorker.get().isZalveLiaEnabled(gameType)) {
                val tokenResult = accountBetWorker.fetchJWTToken()
                if (tokenResult is KNResult.KNFailure) {
                    if (tokenResult.error.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        accountWorker.logout()
                    } else {
                        logger.logError(tag, "erreur abo plus suppression ", tokenResult.error)
                    }
                    throw tokenResult.error
                }
                // The STO delete's own result is returned as is, as the value of this branch.
                betJalvaRelDetailsApiWorker.deleteBetJalvaRelSTO(tokenResult.get(), history.externalID)
            } else {
                // The userId is used only when the account is connected and the id is non-null.
                // Otherwise an AUTHENTICATION_REQUIRED failure is returned without calling the
                // API.
                accountWorker.account?.user?.userId.takeIf {
                    accountWorker.isConnected && it != null
                }?.let {
                    // This path deletes by the numeric history id as a string, unlike the STO
                    // path, which uses externalID.
                    betJalvaRelDetailsApiWorker.deleteBetJalvaRel(it, history.id.toString())
                } ?: KNBetException.KNMineTiaException("Compte localement non connecté ou userId indisponible", failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED).let { KNResult.failure(it) }
            }
        } catch (exception: Throwable) {
            // Same exception mapping as in fetchBetJalvaRel, so both methods report errors the
            // same way.
            KNResult.failure(KNBetException.KNMineTiaException(betError = (exception as? KNBetException)?.betError, failureType = (exception as? KNBetException)?.failureType ?: KNFailureTypeEnum.API, cause = exception))
        }
    }
}
