/*
 * Builds the bet-taking configuration for one game type by chaining several workers inside a
 * shared IO context. It fetches draw announces first (skipped for AMIGO) and refuses a LOTO_NOEL
 * or SUPER_LOTO game whose NORMAL announce is flagged default. For EUROMILLIONS it also fetches
 * the next draws. It then asks the core bet config worker for the config and wraps it with the
 * announces. Only the first fully successful call per instance also fetches cross-sell and game
 * data, and every thrown error is turned into a failed KNResult holding a KNConfigException.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * L'implémentation pour trouver la configuration de prise de paris
 */
internal class KNBetConfigWorker(
    internal val gameType: KNGameTypeEnum,
    private val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol,
    private val betConfigWorker: fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol,
    internal val gamesWorker: KNGamesWorkerProtocol,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
    internal val betCrossSellWorker: KNBetCrossSellWorkerProtocol,
    private val logger: KNLoggerProtocol
): KNBetConfigWorkerProtocol {

    /**
     * Tag passed to every log call made by this worker.
     */
    val tag: String = "KNBetConfigWorker"
    /**
     * Turns true once a call gets through the bet config step and is never reset here, not even by
     * reset = true, so cross-sell and game fetches happen at most once per instance.
     */
    private var success = false

    /**
     * Shared by every withContext below; the SupervisorJob keeps one failed fetch from cancelling
     * the shared job used by later calls.
     */
    private val configContext = IODispatcher + SupervisorJob()

    /**
     * reset is only forwarded to fetchBetConfig; the result is always a KNResult because
     * everything thrown inside is caught and mapped below.
     */
    override suspend fun fetchConfig(reset: Boolean): KNResult<KNBetConfigWrapper, Throwable> {

        logger.logDebug(tag,"fetchConfig init")

        return try {
            withContext(configContext) {

                // Anonces : pour amigo on inhibe
                val drawAnnounceResult = if (gameType == KNGameTypeEnum.AMIGO) {
                    // AMIGO gets an empty list, so the closure check below finds nothing and
                    // fetchBetConfig receives no announces.
                    KNResult.success(emptyList())
                } else {
                    logger.logDebug(tag,"fetchDrawAnnounces")
                    drawAnnounceWorker.fetchDrawAnnounces(gameType)
                }

                // si l'annonce est en succes, pour noel et super loto, on check l'etat de sa pdj "NORMAL"
                (drawAnnounceResult as? KNResult.KNSuccess)
                    ?.value
                    ?.let { drawAnnounces ->

                        val noelNormalDrawAnnounce =
                            drawAnnounces.firstOrNull {
                                // firstOrNull keeps only the first matching NORMAL announce when
                                // several exist.
                                it.gameType == KNGameTypeEnum.LOTO_NOEL && it.type == KNDrawTypeEnum.NORMAL
                            }

                        val superLotoNormalDrawAnnounce =
                            drawAnnounces.firstOrNull {
                                it.gameType == KNGameTypeEnum.SUPER_LOTO && it.type == KNDrawTypeEnum.NORMAL
                            }
                        // Example: gameType SUPER_LOTO with its NORMAL announce having isDefault
                        // true throws a KNConfigException with isBetClosed true, and the catch
                        // keeps that flag; other game types never throw here.
                        if (
                            (gameType == KNGameTypeEnum.LOTO_NOEL &&
                            noelNormalDrawAnnounce != null &&
                            noelNormalDrawAnnounce.isDefault) ||

                            (gameType == KNGameTypeEnum.SUPER_LOTO &&
                            superLotoNormalDrawAnnounce != null &&
                            superLotoNormalDrawAnnounce.isDefault)

                        ) {
                            throw  KNBetException.KNConfigException(
                                message = "pdj ${gameType.name} clôturée",
                                isBetClosed = true
                            )
                        }
                    }


                // gestion de l'erreur d'annonce
                val drawAnnounces = if (drawAnnounceResult is KNResult.KNFailure) {
                    logger.logDebug(tag,"fetchDrawAnnounces throw error")
                    // Rethrown so the catch can take the failureType carried by the error.
                    throw drawAnnounceResult.error
                } else {
                    drawAnnounceResult.get()
                }


                // euromillions : next, resultats
                val nextDrawEuml = if (gameType == KNGameTypeEnum.EUROMILLIONS) {
                    // A failed Euromillions next-draw fetch is not fatal; null is passed to
                    // fetchBetConfig instead.
                    val nextEumlResult = drawAnnounceWorker.fetchNextDrawsEuml()
                    if (nextEumlResult is KNResult.KNSuccess)
                        nextEumlResult.value
                    else null
                } else {
                    null
                }


                logger.logDebug(tag,"fetchConfig annonce devrait être en succès juste avant")

                //betConfig
                val configResult = betConfigWorker.fetchBetConfig(
                    drawAnnounces,
                    nextDrawEuml,
                    reset
                )

                // gestion de l'erreur betConfig
                if (configResult is KNResult.KNFailure) {
                    logger.logDebug(tag,"fetchConfig error")
                    throw configResult.error
                }

                // Pairs the config with the same announces it was built from.
                val configWraper = KNBetConfigWrapper(configResult.get(), drawAnnounces)
                logger.logDebug(tag,"fetchConfig success")

                // Si tout est OK, on appelle les 2 routes suivantes : CrossSell et Game
                // (uniquement au premier succès)

                if (success) {
                    // Every call after the first success returns here without refetching
                    // cross-sell or game data.
                    return@withContext KNResult.success(configWraper)
                }

                // Set before the two fetches below, so if either throws, this call fails but later
                // calls skip them.
                success = true

                val gameConfigProperties = gamesConfigWorker.getRTGGameConfig(gameType).properties


                // on ne met aucun catch

                // CrossSell
                withContext(configContext) {
                    // Only a thrown exception from this fetch affects the outcome of fetchConfig.
                    betCrossSellWorker.fetchCrossSell(gameType)
                }

                // Game
                withContext(configContext) {
                    // The game and offer codes come from the RTG game config read just above.
                    gamesWorker.fetchGame(
                        gameCode = gameConfigProperties.gameCode,
                        offerCode = gameConfigProperties.offerCode
                    )

                }

                KNResult.success(configWraper)
            }

        } catch (t: Throwable) {

            logger.logError(tag,"erreur à l'initialisation de la prise de jeu",t)
            // failureType comes from a KNBetException, else from a KNDrawResultException, else
            // defaults to API. isBetClosed is kept only from a KNConfigException. Example: a plain
            // IOException gives API and isBetClosed false.
            KNResult.failure(KNBetException.KNConfigException(
                cause = t,
                betError = (t as? KNBetException)?.betError,
                failureType = (t as? KNBetException)?.failureType
                    ?: (t as? KNDrawResultException)?.failureType
                    ?: KNFailureTypeEnum.API,
                isBetClosed = (t as? KNBetException.KNConfigException)?.isBetClosed
                    ?: false
            ))
        }
    }

}
