/*
 * Fetches draw announcements from the API worker, maps them to proxies and caches them per game
 * type in the announce store. When a requested game gets nothing fresh, it uses the stored list,
 * or defaults built from the game config. fetchDrawsAnnounces does the fetch, store, fall-back and
 * filter in that order, and the getters only read the store, so they return data only after a
 * fetch or default fill has written it. fetchNextDrawsEuml is a separate EuroMillions path that
 * drops past draws and never writes to the store.
 */
package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException.KNDrawAnnounceException
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toKNGameType
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawAnnounceMapperProtocol
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawJackpotMapperProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fr.taltanix.appfdj.common.draws.core.store.KNDrawAnnounceStoreProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawAnnounceWorker(override val di: DI) : KNDrawAnnounceWorkerProtocol, DIAware {
    private val logger: KNLoggerProtocol by instance()

    private val drawAnnounceApiWorker: KNDrawAnnounceApiWorkerProtocol by instance()
    private val drawAnnounceMapper: KNDrawAnnounceMapperProtocol by instance()
    private val drawJackpotMapper: KNDrawJackpotMapperProtocol by instance()
    private val drawsAnnounceStore: KNDrawAnnounceStoreProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val ioCoroutineScope: CoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())
    private val dateNowWorker: KNDateNowWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    val tag = "KNDrawsAnnounceWorker"

    /**
     * Turns any throwable from the API call into a logged API failure, so fetchDrawsAnnounces can
     * branch on the result instead of catching.
     */
    private suspend fun fetchDrawsAnnouncesWrapper():
            KNResult<List<KNDrawAnnounce>, KNDrawAnnounceException> {
        var result: KNResult<List<KNDrawAnnounce>, KNDrawAnnounceException>
        try {
            result = KNResult.success(drawAnnounceApiWorker.fetchAnnouncesSTO())
        } catch (error: Throwable) {
            logger.logError(tag, "erreur de récupération de l'annonce de PDJ", error)
            result = KNResult.failure(KNDrawAnnounceException(failureType = KNFailureTypeEnum.API, cause = error))
        }
        return result
    }

    /**
     * Builds a RAFFLE announce only for Loto-universe games and MY_MILLION, using the config's
     * jackpotMin and nbWinner. first() throws on an empty gameEid list, and the config is read
     * even for games that get null.
     */
    private fun getDefaultAdditionalDrawAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy? {
        val gameConfig = gamesConfigWorker.getRTGGameConfig(gameType = gameType)
        return if (gameType.isLotoUniverse || gameType == KNGameTypeEnum.MY_MILLION) {
            KNDrawAnnounceProxy(
                gameType = gameType,
                gameEid = gameConfig.properties.gameEid.first().toInt(),
                type = KNDrawTypeEnum.RAFFLE,
                jackpot = gameConfig.properties.jackpotMin,
                nbWinner = gameConfig.properties.nbWinner
            )
        } else {
            null
        }
    }

    /**
     * Combines the NORMAL and RAFFLE defaults, e.g. a Loto-universe game gets both, EUROMILLIONS
     * and KENO only NORMAL, MY_MILLION only RAFFLE, and other games nothing.
     */
    private fun getDefaultAnnounces(gameType: KNGameTypeEnum): List<KNDrawAnnounceProxy> {
        val defaultAnnounces = mutableListOf<KNDrawAnnounceProxy>()
        getDefaultDrawAnnounce(gameType = gameType)?.let {
            defaultAnnounces.add(it)
        }
        getDefaultAdditionalDrawAnnounce(gameType = gameType)?.let {
            defaultAnnounces.add(it)
        }
        // Writes to the store only when there is at least one default, so an existing stored list
        // is never replaced by an empty one.
        if (defaultAnnounces.isNotEmpty()) {
            drawsAnnounceStore.addOrReplace(
                gameType,
                defaultAnnounces
            )
        }
        return defaultAnnounces
    }

    /**
     * Only the NORMAL default is flagged isDefault, and the additional RAFFLE default is not.
     */
    private fun getDefaultDrawAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy? {
        val gameConfig = gamesConfigWorker.getRTGGameConfig(gameType = gameType)
        return if (
            gameType.isLotoUniverse
            || gameType == KNGameTypeEnum.EUROMILLIONS
            || gameType == KNGameTypeEnum.KENO
        ) {
            KNDrawAnnounceProxy(
                gameType = gameType,
                gameEid = gameConfig.properties.gameEid.first().toInt(),
                type = KNDrawTypeEnum.NORMAL,
                jackpot = gameConfig.properties.jackpotMin,
                isDefault = true
            )
        } else {
            null
        }
    }

    /**
     * Used from the catch path of fetchDrawsAnnounces, and rewrites the store for every requested
     * game that has defaults. It fails when no requested game yields any, for example with an
     * empty list.
     */
    private fun replaceWithDefaultAnnounces(
        gameTypes: List<KNGameTypeEnum>
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException> {
        val defaultDrawAnnounces = mutableListOf<KNDrawAnnounceProxy>()
        gameTypes.forEach { gameType ->
            defaultDrawAnnounces.addAll(getDefaultAnnounces(gameType))
        }
        return if (defaultDrawAnnounces.isNotEmpty()) {
            KNResult.success(defaultDrawAnnounces)
        } else {
            KNResult.failure(KNDrawAnnounceException(message = "Echec du stockage des annonces " +
                    "par défaut", failureType = KNFailureTypeEnum.API))
        }
    }


    /**
     * Single-game form that shares all of the multi-game fetch, store and fallback logic.
     */
    override suspend fun fetchDrawAnnounces(
        gameType: KNGameTypeEnum
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException> {
        return this.fetchDrawsAnnounces(listOf(gameType))
    }

    override suspend fun fetchDrawsAnnounces(
        gameTypes: List<KNGameTypeEnum>
    ): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException> {
        var result: KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException>
        val drawsAnnounces = mutableListOf<KNDrawAnnounceProxy>()
        try {
            logger.logDebug(tag, "début de récupération l'annonce de PDJ")
            val drawsAnnounceResult = fetchDrawsAnnouncesWrapper()
            when (drawsAnnounceResult) {
                is KNResult.KNSuccess -> {
                    // liste de draws announces séparées par gameType
                    val drawsAnnounceSTOsByGameType: Map<KNGameTypeEnum, List<KNDrawAnnounce>> =
                        drawsAnnounceResult.value.groupBy { it.gameType.toKNGameType() }
                    // API announces are grouped by their own gameType, and each group is mapped
                    // separately.
                    drawsAnnounceSTOsByGameType.forEach { (gameType, drawsAnnounceSTOs) ->
                        val drawsAnnounceProxies = drawAnnounceMapper.toAnnounceSTOProxy(
                            gameType, drawsAnnounceSTOs
                        ).takeIf { it.isNotEmpty() }
                        // An empty mapping stores nothing for that group and only logs a warning,
                        // so the fallback loop below can still fill the game from the store or
                        // defaults.
                        if (drawsAnnounceProxies != null) {
                            // The store key comes from each proxy's gameEid through the games
                            // config, so one API group can be split and stored under several game
                            // types.
                            drawsAnnounceProxies.groupBy {
                                gamesConfigWorker.getGameTypeByGameEid(it.gameEid)
                            }.forEach { (gameType, drawsAnnounceProxies) ->
                                drawsAnnounceStore.addOrReplace(
                                    gameType,
                                    drawsAnnounceProxies
                                )
                                // Collects announces for every game the API returned, not just the
                                // requested ones, and the filter at the end removes the extra
                                // games.
                                drawsAnnounces.addAll(drawsAnnounceProxies)
                            }
                        } else {
                            logger.logWarn(
                                tag,
                                "erreur lors de la récupération d'une annonce de tirage",
                            )
                        }
                    }

                }

                is KNResult.KNFailure -> {
                    val error = drawsAnnounceResult.error
                    // On an API failure nothing is stored here, and every requested game goes
                    // through the fallback loop below.
                    logger.logWarn(
                        tag,
                        "erreur lors de la récupération d'une annonce de tirage",
                    )
                }
            }
            // liste de draws announces vide pour au moins une game en param.
            gameTypes.forEach { gameType ->
                if (!drawsAnnounces.any { it.gameType == gameType }) {
                    // A requested game without a fresh announce, matched on the proxy's gameType
                    // field, takes the previously stored list first and falls back to config
                    // defaults only when that list is null or empty.
                    val drawsAnnounceStored = drawsAnnounceStore.get(gameType)
                    if (!drawsAnnounceStored.isNullOrEmpty()) {
                        drawsAnnounces.addAll(
                            drawsAnnounceStored
                        )
                    } else {
                        drawsAnnounces.addAll(
                            getDefaultAnnounces(gameType)
                        )
                    }
                }
            }
            // NO_DATA only when nothing at all was collected. If the API returned only other games
            // and a requested game has no stored list or defaults, the filter gives an empty list
            // returned as success.
            result = if (drawsAnnounces.isEmpty()) {
                KNResult.failure(KNDrawAnnounceException(failureType = KNFailureTypeEnum.NO_DATA))
            } else {
                val drawsAnnounceProxies = drawsAnnounces.filter {
                    gameTypes.contains(it.gameType)
                }
                KNResult.success(drawsAnnounceProxies)
            }
        } catch (error: Throwable) {
            logger.logError(
                tag,
                "erreur à l'initialisation de l'annonce de la prise de jeu",
                error
            )
            // Any exception in the main path, including from the mapper or store, falls back to
            // freshly built defaults. If those are empty too, the failure is replaced by an API
            // failure that keeps the original cause.
            result = replaceWithDefaultAnnounces(
                gameTypes = gameTypes
            )
            if (result is KNResult.KNFailure) {
                result = KNResult.failure(KNDrawAnnounceException(failureType = KNFailureTypeEnum.API, cause = error))
            }
        }
        return result
    }

    /**
     * Maps the EuroMillions upcoming draws without storing them, and any exception becomes an API
     * failure.
     */
    override suspend fun fetchNextDrawsEuml(): KNResult<List<KNDrawAnnounceProxy>, KNDrawAnnounceException> {
        return try {
            val drawAnnounces: MutableList<KNDrawAnnounceProxy> = mutableListOf()
            val nextDrawsEumlSTO = drawAnnounceApiWorker.fetchNextDrawsEumlSTO()
            val drawsAnnounceProxies = drawAnnounceMapper.toAnnounceSTOProxy(
                KNGameTypeEnum.EUROMILLIONS,
                nextDrawsEumlSTO
            )
            drawsAnnounceProxies.forEach {
                // A proxy without drawnAt throws here, which fails the whole call through the
                // catch below.
                val drawnAt = it.drawnAt!!
                val now = dateNowWorker.getDateNow()
                // A draw is kept unless the helper reports its date as before the current date, so
                // past draws are dropped.
                if (!dateHelper.isDateBefore(drawnAt, now)) {
                    drawAnnounces.add(it)
                }
            }
            KNResult.success(drawAnnounces)
        } catch (error: Throwable) {
            logger.logError(tag, "erreur de récupération des tirages EuroMillions", error)
            KNResult.failure(KNDrawAnnounceException(failureType = KNFailureTypeEnum.API, cause = error))
        }
    }

    /**
     * For Loto-universe games, returns the RAFFLE announce whose non-null drawnAt equals that of
     * the first stored NORMAL announce, and null when there is no NORMAL one. For EUROMILLIONS,
     * returns the last announce stored under MY_MILLION, where last() throws on an empty list.
     * Every other game gets null.
     */
    override fun getDrawAdditionnalAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy? {
        val announces = drawsAnnounceStore.get(gameType)
        val annoce = announces?.firstOrNull { it.type == KNDrawTypeEnum.NORMAL }
        return if (gameType.isLotoUniverse) {
            announces?.firstOrNull {
                it.type == KNDrawTypeEnum.RAFFLE
                        && it.drawnAt != null
                        && it.drawnAt == annoce?.drawnAt
            }
        } else if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            drawsAnnounceStore.get(KNGameTypeEnum.MY_MILLION)?.last()
        } else {
            null
        }
    }

    /**
     * Returns the first stored NORMAL announce, or null when the store holds no list or no NORMAL
     * entry for the game.
     */
    override fun getDrawAnnounce(gameType: KNGameTypeEnum): KNDrawAnnounceProxy? {
        return (drawsAnnounceStore.get(gameType = gameType)?.filter {
            it.type == KNDrawTypeEnum.NORMAL
        }?.firstOrNull())
    }
}
