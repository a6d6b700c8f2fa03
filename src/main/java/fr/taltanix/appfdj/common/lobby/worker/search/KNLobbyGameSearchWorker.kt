/*
 * Runs the lobby game search for the one search type given at construction. fetchGames loads games
 * for that type's falcon categories. searchGames reads the games through gamesWorker.getAll(),
 * narrows them with local filters and the optional text search, then maps them to carousel game
 * proxies. Outcomes are reported only through the success, error or noGame callbacks, never as
 * return values. playIlliko delegates to the games config worker, and every collaborator is
 * resolved lazily from the DI container.
 */
package fr.taltanix.appfdj.common.lobby.worker.search

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.ensureNeverFrozen
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGameSearchWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.search.KNLobbyGameSearchMapperProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import java.util.concurrent.CancellationException
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNLobbyGameSearchWorker(
    override val di: DI,

    private val searchType: KNLobbyGameSearchTypeEnum
): KNLobbyGameSearchWorkerProtocol, DIAware {

    val tag = "KNLobbyGameSearchWorker"

    private val gamesWorker by instance<KNGamesWorkerProtocol>()
    private val gameSearchWorker by instance<KNGameSearchWorkerProtocol>()
    private val logger by instance<KNLoggerProtocol>()
    private val lobbyGameSearchMapper by instance<KNLobbyGameSearchMapperProtocol>()
    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()
    private val catalogWorker by instance<KNCatalogWorkerProtocol>()

    init {
        ensureNeverFrozen()
    }

    /**
     * Failures are reported by two routes: the error callback of fetchAllGames, and anything
     * thrown by the call itself. Both are logged and both end in error().
     */
    override suspend fun fetchGames(success: () -> Unit, error: () -> Unit) {
        try {
            gamesWorker.fetchAllGames(
                falconCategory = searchType.falconCategories,
                success = {
                    success()
                },
                error = {
                    logger.logError(tag, "erreur lors de l'initialisation de la recherche de jeu illiko", it)
                    error()
                }
            )
        } catch (exception: Throwable) {
            logger.logError(tag, "erreur lors de l'initialisation de la recherche de jeu $searchType", exception)
            error()
        }
    }

    override fun playIlliko(
        deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
        play: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit,
        scan: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit
    ) {
        // The wrappers hand the caller the original deeplink, whatever the config worker passes to
        // its own callbacks.
        return gamesConfigWorker.playIlliko(
            deeplink = deeplink,
            play = { play(deeplink) },
            scan = { scan(deeplink) }
        )
    }



    override suspend fun searchGames(
        input: String,
        success: ((List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>) -> Unit),
        error: () -> Unit,
        noGame: () -> Unit
    ) {
        // Both codes are read from the catalog configuration before the try block. They are used
        // only by the last filter below.
        val illiko = catalogWorker.get().games.illiko.rdlcConfig.gameCode
        val virtualIlliko = catalogWorker.get().games.illiko.rdlcConfig.offerCode

        try {
            val games = gamesWorker
                .getAll()
                .filter {
                    searchType.falconCategories.contains(it.offerCode)
                }
                .filter {
                    it.isPlayable
                }
                .filter {
                    // This keeps any name that is not the empty string. "" is dropped, while " "
                    // passes.
                    it.name.ifEmpty { null } != null
                }
                .filter {
                    // A game is dropped only when both codes match. A game with the configured
                    // game code but another offer code stays in the list.
                    it.gameCode != illiko || it.offerCode != virtualIlliko
                }
            // With empty input the search worker is skipped, so every game that passed the filters
            // is mapped.
            val output = if (input.isEmpty()) {
                 lobbyGameSearchMapper.toGameProxy(searchType, games)
            } else {
                val filteredGames = gameSearchWorker.filterGames(input, games)
                 lobbyGameSearchMapper.toGameProxy(searchType, filteredGames)
            }
            // noGame is called when the mapped list is empty. That happens when the filters, the
            // text search or the mapper leave nothing.
            if (output.isEmpty()) {
                noGame()
            } else  {
                success(output)
            }
        } catch (exception: Throwable) {
            logger.logError(tag, "erreur lors de la recherche de jeu $searchType", exception)
            // A cancelled search is still logged, but neither error nor success runs, so the
            // caller gets no callback.
            if (exception is CancellationException) {
                return
            }
            error()
        }
    }


}
