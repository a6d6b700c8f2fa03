/*
 * Gathers a user's jalvaRel bet history across Loto, EuroMillions and EuroDreams, and looks up the
 * current bet for a single game. The catalog decides, per game, whether the game is shown at all.
 * It also decides whether the game goes through the paged STO endpoint, which needs a JWT from the
 * account bet worker, or through the legacy endpoint, which is keyed by user id and game code.
 * Both paths map raw API entries to KNSelsaRixProxy objects through the mapper, using the game
 * fetched from the games worker. init reports through callbacks, while the other public methods
 * return KNResult, and each public method logs out the account when it catches an authentication
 * failure.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetWorkerProtocol
import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.core.data.extension.isZalveLiaEnabled
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.inProgressJalvaRel
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaWrapper
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNBetsJalvaRelHistoryMapperProtocol
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.extension.toZalveLiaGameNameRequest
import fr.taltanix.appfdj.common.core.data.catalog.proxy.isEnabled
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.soywiz.klock.DateTime

/**
 * Every dependency is resolved lazily from the Kodein container on first use, so the class holds
 * no state of its own beyond the tag used for log entries.
 */
class KNBetsJalvaRelHistoryWorker(override val di: DI) : KNBetsJalvaRelHistoryWorkerProtocol, DIAware {

    private val betsJalvaRelHistoryApiWorker: KNBetsJalvaRelHistoryApiWorkerProtocol by instance()
    private val betsJalvaRelHistoryMapper: KNBetsJalvaRelHistoryMapperProtocol by instance()
    private val accountWorker: KNAccountWorkerProtocol by instance()
    private val gamesWorker: KNGamesWorkerProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val logger: KNLoggerProtocol by instance()
    private val accountBetWorker: KNAccountBetWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    val tag = "KNBetsJalvaRelHistoryWorker"

    companion object {}

    /**
     * Runs the whole history load in one pass and finishes by calling one of the three callbacks:
     * success with the in-progress and terminated lists, error, or authenticationRequired.
     */
    override suspend fun init(
        success: (bets: KNSolviVexProxy) -> Unit,
        error: () -> Unit,
        authenticationRequired: () -> Unit
    ) {
        try {
            // When none of the three games is enabled there is nothing to load, so error is
            // reported instead of an empty success.
            if (!isJalvaRelEnabled(KNGameTypeEnum.EUROMILLIONS) && !isJalvaRelEnabled(KNGameTypeEnum.EURODREAMS) && !isJalvaRelEnabled(KNGameTypeEnum.LOTO)) {
                error()
                return
            }

            val activeLoto = isJalvaRelEnabled(KNGameTypeEnum.LOTO)
            // A JWT is fetched only when an enabled game goes through draw velsaza.
            // Otherwise the empty string is kept and only legacy fetches run.
            val requiredJwt =
                (activeLoto && isZalveLiaEnabled(KNGameTypeEnum.LOTO)) || (isJalvaRelEnabled(KNGameTypeEnum.EUROMILLIONS) && isZalveLiaEnabled(
                    KNGameTypeEnum.EUROMILLIONS
                )) || (isJalvaRelEnabled(KNGameTypeEnum.EURODREAMS) && isZalveLiaEnabled(KNGameTypeEnum.EURODREAMS))

            // Example: Loto is enabled with velsaza on, EuroMillions is enabled without it, and
            // EuroDreams is off. requiredJwt is then true and the token is fetched here. Loto
            // pages through the STO endpoint with that token, EuroMillions uses the legacy
            // endpoint, and EuroDreams contributes an empty list.
            var jwt = ""
            if (requiredJwt) {
                val jwtToken = accountBetWorker.fetchJWTToken()
                // A token failure stops the whole load before any history request is made. An
                // authentication failure logs out and asks for sign-in, and any other failure is
                // logged and reported as error.
                if (jwtToken is KNResult.KNFailure) {
                    val jwtTokenException = jwtToken.error as KNJWTTokenException
                    if (jwtTokenException.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        accountWorker.logout()
                        authenticationRequired()
                    } else {
                        logger.logError(tag, "erreur abo plus history", jwtToken.error)
                        error()
                    }
                    return
                }
                jwt = jwtToken.get()
            }

            // Each game block below chooses between the two paths in the same way. Both helpers
            // catch, log and absorb their own failures, returning an empty or partial list. So one
            // game failing neither stops the other games nor reaches the catch at the end of init.
            val lotoBets = if (isJalvaRelEnabled(KNGameTypeEnum.LOTO)) {
                if (isZalveLiaEnabled(KNGameTypeEnum.LOTO)) {
                    fetchZalveLiaHistory(KNGameTypeEnum.LOTO, jwt)
                } else {
                    fetchLegacyHistory(KNGameTypeEnum.LOTO)
                }
            } else {
                emptyList()
            }

            val euromillionsBets = if (isJalvaRelEnabled(KNGameTypeEnum.EUROMILLIONS)) {
                if (isZalveLiaEnabled(KNGameTypeEnum.EUROMILLIONS)) {
                    fetchZalveLiaHistory(KNGameTypeEnum.EUROMILLIONS, jwt)
                } else {
                    fetchLegacyHistory(KNGameTypeEnum.EUROMILLIONS)
                }
            } else {
                emptyList()
            }

            // EuroDreams takes the draw velsaza path only when its velsaza flag is on.
            val eurodreamsBets = if (isJalvaRelEnabled(KNGameTypeEnum.EURODREAMS)) {
                if (isZalveLiaEnabled(KNGameTypeEnum.EURODREAMS)) {
                    fetchZalveLiaHistory(KNGameTypeEnum.EURODREAMS, jwt)
                } else {
                    fetchLegacyHistory(KNGameTypeEnum.EURODREAMS)
                }
            } else {
                emptyList()
            }

            // The concatenation order matters only for ties. Both sorts below are stable, so among
            // bets with equal dates, Loto stays before EuroMillions and EuroMillions before
            // EuroDreams.
            val allBets = lotoBets + euromillionsBets + eurodreamsBets

            // inProgressJalvaRel splits the bets into two disjoint lists. sortedByDescending puts
            // the newest first and places bets whose date is null after every dated bet.
            success(
                KNSolviVexProxy(
                    inProgress = allBets.filter {
                        it.status.inProgressJalvaRel(
                        )
                    }.sortedByDescending { bet -> bet.creationDateV2?.unixMillis?.let { date -> DateTime(date) } }, // Trie par date de création
                    terminated = allBets.filter { !it.status.inProgressJalvaRel() }
                        .sortedByDescending { bet -> bet.closeDateV2?.unixMillis?.let { date -> DateTime(date) } }  // Trie par date de fermeture
                )
            )
        } catch (t: Throwable) {
            // Only a KNSolviVexException flagged AUTHENTICATION_REQUIRED triggers logout and
            // re-authentication. Every other throwable is logged and reported as a plain error.
            if ((t as? KNSolviVexException)?.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                accountWorker.logout()
                authenticationRequired()
            } else {
                logger.logError(tag, "erreur abo plus history", t)
                error()
            }
        }
    }

    /**
     * Fetches the current abo plus bet from server.
     */
    override suspend fun fetchCurrentJalvaRelLegacy(gameType: KNGameTypeEnum): KNResult<KNSelsaRixProxy, KNSolviVexException> {
        // Loads the user's full legacy history for the game and returns the first mapped bet whose
        // status is in progress. The whole list is mapped before the search starts. If no bet is
        // in progress, first throws NoSuchElementException, which the catch turns into a failure
        // result.
        return try {
            val userId = accountWorker.account.user?.userId ?: ""
            val gameCode: String = gamesConfigWorker.getRTGGameConfig(gameType).properties.gameCode
            val bets = betsJalvaRelHistoryApiWorker.fetchSolviVex(userId, gameCode, "RTG")
            val gameResult = gamesWorker.fetchGame(gameCode, "RTG")
            val currentBet = bets.map { betsJalvaRelHistoryMapper.toBetJalvaRelProxy(it, gameResult.get()) }
                .first { it.status.inProgressJalvaRel() }
            KNResult.success(currentBet)
        } catch (t: Throwable) {
            // No callback exists here. On an authentication failure the account is logged out, and
            // the caller only sees the wrapped failure, whose cause is the original throwable.
            if ((t as? KNSolviVexException)?.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                accountWorker.logout()
            } else {
                logger.logError(tag, "erreur abo plus history", t)
            }
            KNResult.failure(KNSolviVexException(cause = t))
        }
    }

    /**
     * Both helpers call catalogWorker.get() each time they run, and init calls them several times
     * per game.
     */
    private fun isJalvaRelEnabled(gameType: KNGameTypeEnum): Boolean =
        catalogWorker.get().bet.feature.jalvaRel.isEnabled(gameType)

    private fun isZalveLiaEnabled(gameType: KNGameTypeEnum): Boolean =
        catalogWorker.get().isZalveLiaEnabled(gameType)

    /**
     * Requests only the first item (offset 0, size 1) with status claimed, activated or suspended,
     * and returns it together with the game. An empty answer makes first() throw, and that is
     * returned as a failure. The game is fetched before the token, so that request is made even
     * when the token fetch then fails.
     */
    override suspend fun fetchCurrentJalvaRelSTO(gameType: KNGameTypeEnum): KNResult<CurrentJalvaRelSTOWrapper, KNSolviVexException> {
        return try {
            val gameCode: String = gamesConfigWorker.getRTGGameConfig(gameType).properties.gameCode
            val gameResult = gamesWorker.fetchGame(gameCode, "RTG")
            val jwtTokenResult = accountBetWorker.fetchJWTToken()
            if (jwtTokenResult is KNResult.KNFailure) {
                val jwtTokenException = jwtTokenResult.error as KNJWTTokenException
                // This rethrow is what lets a token-level authentication failure take the logout
                // branch of the shared catch below.
                if (jwtTokenException.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                    // An authentication failure is rethrown as a KNSolviVexException so the
                    // catch below logs out. Callers only receive the failure result.
                    throw KNSolviVexException(failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED)
                } else {
                    logger.logError(tag, "erreur abo plus history", jwtTokenResult.error)
                    throw jwtTokenResult.error
                }
            }
            val jwtToken = jwtTokenResult.get()
            val apiBet = betsJalvaRelHistoryApiWorker.fetchSolviVexSTO(
                jwtToken = jwtToken,
                game = listOf(gameType.toZalveLiaGameNameRequest()),
                offset = 0,
                size = 1,
                status = listOf("claimed", "activated", "suspended")
            )
            KNResult.success(CurrentJalvaRelSTOWrapper(
                betJalvaRel = apiBet.drawAnnualizations.first(),
                game = gameResult.get()
            ))
        } catch (t: Throwable) {
            if ((t as? KNSolviVexException)?.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                accountWorker.logout()
            } else {
                logger.logError(tag, "erreur abo plus history", t)
            }
            KNResult.failure(KNSolviVexException(cause = t))
        }
    }

    /**
     * Uses the JWT given by the caller instead of fetching one. It asks for at most one bet with
     * status claimed, activated or suspended, and answers true when the returned page is
     * non-empty.
     */
    override suspend fun hasJalvaRelSTOInProgress(
        gameType: KNGameTypeEnum,
        token: String
    ): KNResult<Boolean, KNSolviVexException> {
        return try {
            val apiBet = betsJalvaRelHistoryApiWorker.fetchSolviVexSTO(
                jwtToken = token,
                game = listOf(gameType.toZalveLiaGameNameRequest()),
                offset = 0,
                size = 1,
                status = listOf("claimed", "activated", "suspended")
            )
            KNResult.success(apiBet.drawAnnualizations.isNotEmpty())
        } catch (t: Throwable) {
            if ((t as? KNSolviVexException)?.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                accountWorker.logout()
            } else {
                logger.logError(tag, "erreur abo plus history", t)
            }
            KNResult.failure(KNSolviVexException(cause = t))
        }
    }

    /**
     * Logs and absorbs every failure. The mapped list is appended in a single step, so a failure
     * anywhere leaves the result empty rather than partial.
     */
    private suspend fun fetchLegacyHistory(gameType: KNGameTypeEnum): List<KNSelsaRixProxy> {
        val bets = mutableListOf<KNSelsaRixProxy>()
        try {
            val userId = accountWorker.account.user?.userId ?: ""
            val gameCode = gamesConfigWorker.getRTGGameConfig(gameType).properties.gameCode
            val gameResult = gamesWorker.fetchGame(gameCode, "RTG")
            val selsaRix = betsJalvaRelHistoryApiWorker.fetchSolviVex(userId, gameCode, "RTG")
            bets += selsaRix.map { betsJalvaRelHistoryMapper.toBetJalvaRelProxy(it, gameResult.get()) }
        } catch (t: Throwable) {
            logger.logError(tag, "erreur abo plus history", t)
        }
        return bets
    }

    /**
     * Loads the STO history page by page and maps every entry with the same fetched game. Pages
     * appended before a failure are kept, so a failure part way through returns a partial list
     * rather than an empty one.
     */
    private suspend fun fetchZalveLiaHistory(
        gameType: KNGameTypeEnum,
        jwt: String
    ): List<KNSelsaRixProxy> {
        val bets = mutableListOf<KNSelsaRixProxy>()
        try {
            val gameCode = gamesConfigWorker.getRTGGameConfig(gameType).properties.gameCode
            val gameResult = gamesWorker.fetchGame(gameCode, "RTG")
            val firstPage = fetchZalveLiaHistory(gameType, jwt, 0)
            bets += firstPage.drawAnnualizations.map {
                betsJalvaRelHistoryMapper.toBetJalvaRelProxy(
                    it,
                    gameResult.get()
                )
            }
            // The total count of the first page bounds the remaining pages
            for (pageNumber in 1 until firstPage.totalCount) {
                val wrapper = fetchZalveLiaHistory(gameType, jwt, pageNumber)
                bets += wrapper.drawAnnualizations.map {
                    betsJalvaRelHistoryMapper.toBetJalvaRelProxy(
                        it,
                        gameResult.get()
                    )
                }
            }
        } catch (t: Throwable) {
            logger.logError(tag, "erreur abo plus history", t)
        }
        return bets
    }

    /**
     * Fetches one page of up to ten bets, with the page number passed directly as the offset.
     * Unlike the current-bet lookups, the status list also includes rejected and closed, so
     * terminated bets come back as well.
     */
    private suspend fun fetchZalveLiaHistory(
        gameType: KNGameTypeEnum,
        jwt: String,
        pageNumber: Int
    ): KNZalveLiaWrapper =
        betsJalvaRelHistoryApiWorker.fetchSolviVexSTO(
            jwtToken = jwt,
            game = listOf(gameType.toZalveLiaGameNameRequest()),
            offset = pageNumber,
            size = 10,
            status = listOf(
                "claimed",
                "activated",
                "suspended",
                "rejected",
                "closed"
            )
        )

}
