/*
 * Builds the lobby content for one lobby. fetchLobby loads the page through the API worker and
 * stores the bingo and illiko flags and the page in the lobby store. It then runs the needed side
 * fetches in parallel on an IO scope and waits for all of them. Winners and rooms results go back
 * into the store, and filterLobbyRiskyGames maps the stored raw lobby into the formatted list
 * given to the caller. updateLobby and updateRooms rework what is already stored without a network
 * call, so they depend on an earlier successful fetchLobby.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.account.core.data.api.KNPlayscanProtectStatusEnum
import fr.taltanix.appfdj.common.account.core.store.KNPlayscanProtectStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNCarouselContent
import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.toUniverseGameType
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.KNBingoLobbyException
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyMapperProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoRoomsWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The constructor lobbyID picks this worker's mapper and store and decides risky-game filtering.
 * Inside fetchLobby, a parameter of the same name shadows it for the API call and log messages.
 */
class KNLobbyWorker(override val di: DI, private val lobbyID: KNLobbyIdEnum) : KNLobbyWorkerProtocol,
    DIAware {

    private val logger: KNLoggerProtocol by instance()
    private val lobbyApiWorker: KNLobbyApiWorkerProtocol by instance()
    /**
     * The mapper and the store are resolved with lobbyID as argument, so each worker instance
     * reads and writes the store for its own lobby.
     */
    private val lobbyMapper: KNLobbyMapperProtocol by instance(arg = lobbyID)
    internal val drawAnnounceWorker: KNDrawAnnounceWorkerProtocol by instance()
    internal val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val gamesWorker: KNGamesWorkerProtocol by instance()
    private val lobbyStore: KNLobbyStoreProtocol by instance(arg = lobbyID)
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    /**
     * Because of the SupervisorJob, one failing async child does not cancel the scope or its
     * siblings. Its exception still surfaces when it is awaited in fetchLobby.
     */
    private val ioCoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())

    /**
     * Read once at construction, which resolves catalogWorker immediately. The value is compared
     * with each game's falconCategory to detect bingo games.
     */
    private val bingoCategory: String? = catalogWorker.get().games.bingo.properties.offerCode

    internal val bingoRoomsWorker: KNBingoRoomsWorkerProtocol by instance()

    internal val illikoObteVikWorker: KNIllikoObteVikWorkerProtocol by instance()

    private val playscanProtectStore: KNPlayscanProtectStoreProtocol by instance()

    val tag = "KNLobbyWorker"

    // Hidden games are dropped for players with the PLAYSCAN_PROTECT_R status
    private fun filterRiskyGames(
        game: KNGame,
        playscanProtectStatus: KNPlayscanProtectStatusEnum?,
    ) =
        if (game.gameHide == true && playscanProtectStatus == KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_R)
            null else game

    /**
     * A slice counts as having bingo when one of its carousel games has the bingo category. The
     * slice's games list is checked only when carouselItems is null, so a slice with an empty
     * carouselItems list yields false even if its games list holds a bingo game. Carousel content
     * that is not a game gives a null category.
     */
    private fun initBingoGamesState(page: KNPage) {
        lobbyStore.updateBingoGames(
            page.slices?.any {
                it.carouselItems?.any {
                    val catID =
                        (it.content as? KNCarouselContent.KNCarouselGame)?.game?.falconCategory
                    bingoCategory == catID
                } ?: it.games?.any { bingoCategory == it.falconCategory } ?: false
            } ?: false
        )
    }

    /**
     * A slice whose isObteVik is null counts as false, and a page with no slices stores false.
     */
    private fun initObteVikState(page: KNPage) {
        lobbyStore.updateObteVik(page.slices?.any { it.isObteVik ?: false } ?: false)
    }

    override suspend fun fetchLobby(
        lobbyID: KNLobbyIdEnum,
        success: (List<KNDrupalItemProxy>) -> Unit,
        error: () -> Unit,
    ) {
        try {
            // A null response is handled by the run block below and reported through error().
            val response = lobbyApiWorker.fetchLobby(lobbyID)
            response?.let { page ->
                val gameTypes = page.slices?.asSequence()?.mapNotNull {
                    it.carouselItems?.map { it.content }
                }?.flatten()?.filterIsInstance<KNCarouselContent.KNCarouselGame>()?.map {
                    gamesConfigWorker.getGameTypeByCodes(
                        it.game.falconId,
                        it.game.falconCategory
                    )
                }?.filter { it.isRTG }?.map { gameType ->
                    gameType.toUniverseGameType()
                }?.distinct()?.toList() ?: emptyList()

                // Both flags must be stored before hasBingoGames and hasObteVik are checked
                // below, or those checks would read the previous page's state.
                initBingoGamesState(page)

                initObteVikState(page)

                // The page is stored before the side fetches, so filterLobbyRiskyGames later maps
                // this page together with the refreshed rooms and winners.
                lobbyStore.updatePage(page)

                // Each async call below starts at once, so the selected fetches run concurrently.
                // None of them is added when no condition holds.
                val dispatches = mutableListOf<Deferred<KNLobbyApiResult>>()
                // A winners fetch is queued as soon as any slice is flagged isValo, independently
                // of the bingo flag.
                if (page.slices?.any { it.isValo ?: false } ?: false) {
                    dispatches += ioCoroutineScope.async {
                        KNLobbyApiResult.KNLobbyBingoWinnerApi(
                            fetchWinners()
                        )
                    }
                }

                if (lobbyStore.hasBingoGames()) {
                    dispatches += ioCoroutineScope.async {
                        KNLobbyApiResult.KNLobbyBingoRoomsApi(
                            bingoRoomsWorker.fetchRooms()
                        )
                    }
                }

                if (lobbyStore.hasObteVik()) {
                    dispatches += ioCoroutineScope.async {
                        KNLobbyApiResult.KNLobbyObteVikApi(
                            illikoObteVikWorker.fetchObteVik()
                        )
                    }
                }

                if (gameTypes.isNotEmpty()) {
                    dispatches += ioCoroutineScope.async {
                        KNLobbyApiResult.KNLobbyAnnounceRTGApi(
                            drawAnnounceWorker.fetchDrawsAnnounces(gameTypes)
                        )
                    }
                }

                // If any deferred throws, awaitAll rethrows and the Throwable catch below calls
                // error() instead of success. A KNFailure result leaves the stored winners or
                // rooms as they were. Obte-vik and RTG announce results are awaited but not stored
                // by this method.
                dispatches.awaitAll()
                    .forEach {
                        when (it) {
                            is KNLobbyApiResult.KNLobbyBingoWinnerApi -> when (val result = it.result) {
                                is KNResult.KNSuccess -> lobbyStore.updateWinners(
                                    result.value
                                )

                                is KNResult.KNFailure -> result.error
                            }

                            is KNLobbyApiResult.KNLobbyBingoRoomsApi -> when (val result = it.result) {
                                is KNResult.KNSuccess -> lobbyStore.updateRooms(
                                    result.value
                                )

                                is KNResult.KNFailure -> result.error
                            }

                            else -> Unit
                        }
                    }

                // Runs only after every side fetch has finished and the store has been updated.
                filterLobbyRiskyGames(success)
            } ?: run {
                logger.logWarn(
                    tag = tag,
                    message = "Erreur lors de la récupération du lobby ${lobbyID.name}",
                )
                error()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine cancels normally instead of being
            // reported through error().
            throw e
        } catch (e: Throwable) {
            logger.logWarn(
                tag = tag,
                message = "Erreur lors de la récupération du lobby ${lobbyID.name} : $e",
            )
            // Any other failure, including one raised by awaitAll, is logged and reported through
            // error().
            error()
        }
    }

    override suspend fun filterLobbyRiskyGames(
        success: (List<KNDrupalItemProxy>) -> Unit,
    ) {
        // Only the two illiko lobbies get hidden-game filtering. All other lobbies are mapped
        // unchanged from the raw lobby.
        if (!listOf(KNLobbyIdEnum.ILLIKO_GRATTAGE, KNLobbyIdEnum.ILLIKO_EXCLUS_WEB).contains(
                lobbyID
            )
        ) {
            // When there is no raw lobby, the store is not updated, but success is still called
            // below with whatever formatted lobby is stored.
            lobbyStore.getRawLobby()?.also {
                lobbyStore.updateLobby(
                    lobbyMapper.toLobbyProxy(it.lobby, it.rooms, it.winners)
                )
            }
        } else {
            lobbyStore.getRawLobby()?.also {
                // The status is read once, so every slice of this pass is filtered against the
                // same value.
                val playscanProtectStatus = playscanProtectStore.playscanProtectStatus
                lobbyStore.updateLobby(
                    lobbyMapper.toLobbyProxy(
                        lobby = it.lobby.copy(
                            slices = it.lobby.slices?.map { slice ->
                                slice.copy(
                                    carouselItems = slice.carouselItems?.filter { item ->
                                        item.content is KNCarouselContent.KNCarouselEdito || (item.content is KNCarouselContent.KNCarouselGame && filterRiskyGames(
                                            item.content.game,
                                            playscanProtectStatus
                                        ) != null)
                                    },
                                    games = slice.games?.mapNotNull { game ->
                                        filterRiskyGames(
                                            game,
                                            playscanProtectStatus
                                        )
                                    }
                                )
                            }
                        ),
                        it.rooms,
                        it.winners,
                    )
                )
            }
        }
        // success is always called, with an empty list when nothing has been formatted yet.
        success(lobbyStore.getFormattedLobby() ?: emptyList())
    }

    override fun playIlliko(
        deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
        play: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit,
        scan: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit
    ) {
        // The given callbacks are invoked with the same deeplink that was passed in.
        gamesConfigWorker.playIlliko(deeplink, { play(deeplink) }, { scan(deeplink) })
    }

    override suspend fun updateLobby(
        games: List<String>,
        type: KNDrupalWidgetCarouselTypeEnum,
        success: (List<KNDrupalItemProxy>) -> Unit,
    ) {
        // Only widget carousels whose widgetType equals type are rebuilt with the given games, and
        // every other item passes through unchanged. The result goes to success but is not written
        // back to the store, and nothing is called when no formatted lobby exists.
        lobbyStore.getFormattedLobby()?.map {
            when (it) {
                is KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy -> if (it.widgetType == type) {
                    lobbyMapper.toLobbyWidgetProxy(it, games = games)
                } else it

                else -> it
            }
        }?.also { success(it) } ?: return
    }

    override suspend fun updateRooms(success: (List<KNDrupalItemProxy>) -> Unit) {
        // The lobby is rebuilt from the stored raw data with the current rooms and winners, saved
        // to the store, then given to success. Without a raw lobby, neither happens.
        lobbyStore.getRawLobby()?.also {
            lobbyMapper.toLobbyProxy(it.lobby, it.rooms, it.winners)
                .also { lobbyStore.updateLobby(it) }
                .also { success(it) }
        } ?: return
    }

    internal suspend fun fetchWinners(): KNResult<List<KNWinners>, Throwable> {
        // Any failure is turned into a success with an empty list and logged as an API failure, so
        // callers do not receive a KNFailure from this method.
        return try {
            lobbyApiWorker.fetchWinners().also {
                // For each winner with a gameID, the game is fetched one after another before the
                // list is returned. The results of these calls are not used here.
                it.forEach {
                    it.gameID?.let {
                        gamesWorker.fetchGameByBingoID(it)
                    }
                }
            }.let {
                KNResult.success(it)
            }
        } catch (e: Throwable) {
            KNResult.success(emptyList<KNWinners>()).also {
                logger.logError(
                    tag = tag,
                    message = "Erreur lors de la récupération des gagnants Bingo",
                    throwable = KNBingoLobbyException(
                        cause = e,
                        failureType = KNFailureTypeEnum.API,
                    ),
                )
            }
        }
    }
}
