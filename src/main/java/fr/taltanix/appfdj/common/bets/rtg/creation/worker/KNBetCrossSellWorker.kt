/*
 * Supplies cross-sell items for a game type, answering from the store when it holds an entry and
 * otherwise calling the API. On a fresh fetch it gathers the RTG game types named by the carousel
 * games in the slices and asks the draw announce worker for their draws. It then maps the
 * response, saves it under the game type and returns it. A draw announce failure is only logged,
 * while any exception from fetching, mapping or saving becomes a KNConfigException of type API.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNBetCrossSellMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetCrossSellStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNCarouselContent
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.lotoUniverse
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetCrossSellWorker(override val di: DI) : KNBetCrossSellWorkerProtocol, DIAware {

    private val crossSellApiWorker by instance<KNBetCrossSellApiWorkerProtocol>()
    private val crossSellMapper by instance<KNBetCrossSellMapperProtocol>()
    private val crossSellStore by instance<KNBetCrossSellStoreProtocol>()
    private val drawAnnounceWorker by instance<KNDrawAnnounceWorkerProtocol>()
    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()
    private val logger by instance<KNLoggerProtocol>()

    val tag = "KNBetCrossSellWorker"

    override suspend fun fetchCrossSell(
        gameType: KNGameTypeEnum
    ): KNResult<List<KNDrupalItemProxy>, KNBetException> {
        // Any non-null stored list, even an empty one, is returned as success without calling the
        // API.
        return getCrossSellProxy(gameType)?.let {
            KNResult.success(it)
        } ?: kotlin.runCatching {
            crossSellApiWorker.fetchCrossSell(gameType)
        }
            .mapCatching {
                // Flattens the carousel contents of all slices and keeps only game items. Each is
                // resolved to a game type from its falcon codes, and those that are not RTG are
                // dropped. A null slices list gives an empty list.
                val gamesTypesList = it.slices
                    ?.mapNotNull { slice ->
                        slice.carouselItems?.map { carouselItems -> carouselItems.content }
                    }
                    ?.flatten()
                    ?.filterIsInstance<KNCarouselContent.KNCarouselGame>()
                    ?.mapNotNull { crossSellGame ->
                        gamesConfigWorker.getGameTypeByCodes(
                            crossSellGame.game.falconId,
                            crossSellGame.game.falconCategory
                        ).takeIf { gameType ->
                            gameType.isRTG
                        }
                    }
                    ?.fold(mutableListOf<KNGameTypeEnum>()) { acc, gameType ->
                        if (!acc.contains(gameType)) {
                            // Deduplicates while keeping first-seen order. A loto-universe type is
                            // also skipped when any type of its universe is already listed: if a
                            // universe holds A and B and A came first, B is not added.
                            if (gameType.isLotoUniverse().not() || gameType.lotoUniverse().any { it in acc }.not()) {
                                acc.add(gameType)
                            }
                        }
                        acc
                    }.orEmpty()

                if (gamesTypesList.isNotEmpty()) {
                    // Runs only to prepare draw data for the listed games, and the success value
                    // itself is not used.
                    when (val drawsResult = drawAnnounceWorker.fetchDrawsAnnounces(gamesTypesList)) {
                        is KNResult.KNSuccess -> {
                        }
                        is KNResult.KNFailure -> {
                            val drawError = drawsResult.error as KNDrawResultException.KNDrawAnnounceException

                            // The failure does not stop the flow, so the mapping below still runs.
                            logger.logError(tag, "Erreur lors de la configuration des tirages, on va utiliser les valeurs par défaut", drawError)
                        }
                    }
                }

                val result = crossSellMapper.toCrossSellProxy(gameType, it)
                // Saving here lets later getCrossSellProxy calls and fetches for this game type be
                // answered from the store.
                crossSellStore.save(gameType, result)
                result
            }.map {
                KNResult.success(it)
            }.getOrElse {
                KNResult.failure(KNBetException.KNConfigException(failureType = KNFailureTypeEnum.API, cause = it))
            }
    }

    override fun getCrossSellProxy(gameType: KNGameTypeEnum): List<KNDrupalItemProxy>? =
        crossSellStore.get(gameType)
}
