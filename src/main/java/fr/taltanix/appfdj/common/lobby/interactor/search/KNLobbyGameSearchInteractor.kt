/*
 * Drives a lobby game-search screen by turning UI actions into worker calls and delegate
 * callbacks. A KNInit action resolves a search worker and a tracking worker from DI for the
 * requested search type, resets the state store, shows an empty model and fetches the game list.
 * When that fetch succeeds, it marks the store as initialised and replays a search with the stored
 * input. Until then, only KNInit and KNScreenView get past the gate in manageAction, although
 * typed input is still recorded. Searches run one at a time as cancellable jobs, and routing
 * actions are traced with the current input before the delegate navigates.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchErrorHelper
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelFactoryProtocol
import fr.taltanix.appfdj.common.lobby.store.search.KNLobbyGameSearchStateStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorker
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorkerProtocol
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance
import java.util.concurrent.CancellationException

class KNLobbyGameSearchInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    private val lobbyID: KNLobbyIdEnum
) : KNAbstractUIInteractor<KNLobbyGameSearchAction, KNLobbyGameSearchInteractorDelegateProtocol>(
    diProxyWrapper
),
    KNLobbyGameSearchInteractorProtocol {

    init {
        // Runs at construction, before any action is handled, so this instance is never frozen
        // even though coroutines and callbacks capture it.
        AtomicReferenceActual.ensureNeverFrozen(this)
    }

    /**
     * Holds the current input and the init-success flag that manageAction reads to decide whether
     * an action is processed.
     */
    val lobbyGameSearchStateStore: KNLobbyGameSearchStateStoreProtocol by di.instance()
    val lobbyGameSearchModelFactory: KNLobbyGameSearchModelFactoryProtocol by di.instance()

    /**
     * Only the most recent search job is kept, so a new search can cancel the one before it.
     */
    private var lobbyGameSearchJob: Job? = null

    /**
     * Stays null until a KNInit action runs, so tracking calls made before then are skipped by the
     * safe calls.
     */
    var lobbyGameSearchTrackingWorker: KNLobbyGameSearchTrackingWorkerProtocol? = null
    private var lobbyGameSearchWorker: KNLobbyGameSearchWorkerProtocol? = null

    override val tag: String = "KNLobbyGameSearchInteractor"


    private fun init(action: KNLobbyGameSearchAction.KNInit) {

        val searchType = action.type

        // The worker is resolved with the search type as its argument, so each init can pick a
        // different implementation; reading it on the next line forces the lazy lookup.
        val searchWorker: KNLobbyGameSearchWorkerProtocol by this.di.instance(arg = searchType)
        this.lobbyGameSearchWorker = searchWorker
        val searchTrackingWorker: KNLobbyGameSearchTrackingWorkerProtocol by
            this.di.instance(arg = KNLobbyGameSearchTrackingWorker.KNArgs(this.lobbyID, searchType))
        this.lobbyGameSearchTrackingWorker = searchTrackingWorker

        // The store is reset before the fetch, so an init flag left over from an earlier init
        // cannot let searches through while the new list loads.
        this.lobbyGameSearchStateStore.clear()

        // The screen gets an empty model right away, before any games are fetched.
        this.delegate?.get()?.init(lobbyGameSearchModel = this.lobbyGameSearchModelFactory.getLobbyGameSearchModel(games = emptyList()))

        // The handler only logs exceptions that escape the launched block, so the delegate is not
        // told about those failures.
        this.mainCoroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            this.logger.logError(
                tag = tag,
                message = "erreur lors de l'initialisation de la recherche de jeu illiko",
                throwable = throwable
            )
        }) {
            this@KNLobbyGameSearchInteractor.lobbyGameSearchWorker?.fetchGames(
                {
                    // The flag must be set before the replay, because otherwise the gate in
                    // manageAction would drop the KNSearch that follows. For example, if "lo" was
                    // typed during the fetch, it was stored, and this replay searches "lo".
                    this@KNLobbyGameSearchInteractor.lobbyGameSearchStateStore.updateInitSuccess(init = true)
                    // Simulation d'une recherche initiale (génère un résultat initial)
                    this@KNLobbyGameSearchInteractor.manageAction(action = KNLobbyGameSearchAction.KNSearch(input = this@KNLobbyGameSearchInteractor.lobbyGameSearchStateStore.currentInput))
                },
                {
                    // Failures report the original KNInit action with the generic error, so a
                    // retry can resend the same action.
                    this@KNLobbyGameSearchInteractor.delegate?.get()
                        ?.error(
                            lobbyGameSearchAction = action,
                            lobbyGameSearchErrorModel = KNLobbyGameSearchErrorHelper.generic
                        )
                }
            )
        }
    }


    private fun search(action: KNLobbyGameSearchAction.KNSearch) {

        // Cancelling the earlier job means that, as new input arrives, only the newest query keeps
        // running; the cancelled job ends up in the catch below.
        this.lobbyGameSearchJob?.cancel()

        this.lobbyGameSearchJob = this.mainCoroutineScope.launch {

            try {

                // The worker picks one of three outcomes: a list of games, a failure, or an empty
                // result that is reported as noGame.
                this@KNLobbyGameSearchInteractor.lobbyGameSearchWorker?.searchGames(
                    input = action.input,
                    success = { games ->

                        // Rafraichissement de la liste
                        this@KNLobbyGameSearchInteractor.delegate?.get()?.update(
                            lobbyGameSearchModel = this@KNLobbyGameSearchInteractor.lobbyGameSearchModelFactory.getLobbyGameSearchModel(
                                games = games
                            )
                        )

                    },
                    error = {
                        this@KNLobbyGameSearchInteractor.delegate?.get()?.error(
                            lobbyGameSearchAction = action,
                            lobbyGameSearchErrorModel = KNLobbyGameSearchErrorHelper.generic
                        )
                    },
                    noGame = {
                        // Tracking des recherches sans résultat
                        this@KNLobbyGameSearchInteractor.lobbyGameSearchTrackingWorker?.traceError(keyboardInput = action.input)
                        // Erreur no search
                        this@KNLobbyGameSearchInteractor.delegate?.get()?.error(
                            lobbyGameSearchAction = action,
                            lobbyGameSearchErrorModel = KNLobbyGameSearchErrorHelper.noGamesSearch
                        )
                    }
                )

            } catch (throwable: Throwable) {

                // Logging happens before the type check, so cancellations caused by a newer search
                // are logged too.
                this@KNLobbyGameSearchInteractor.logger.logError(this@KNLobbyGameSearchInteractor.tag, "erreur lors de la recherche de jeu", throwable)
                // A cancellation means a newer search replaced this one, so the user gets no error
                // for it.
                if (throwable is CancellationException) {
                    // Ignored
                } else {
                    // Any other exception thrown while searching is shown with the same generic
                    // error as the worker's own error callback.
                    this@KNLobbyGameSearchInteractor.delegate?.get()
                        ?.error(
                            lobbyGameSearchAction = action,
                            lobbyGameSearchErrorModel = KNLobbyGameSearchErrorHelper.generic
                        )
                }
            }
        }
    }

    // KNLobbyGameSearchInteractorProtocol
    override fun manageAction(action: KNLobbyGameSearchAction) {

        val searchAction = action is KNLobbyGameSearchAction.KNSearch

        if (searchAction) {
            // The input is stored before the gate check, so text typed before init succeeds is
            // kept and later replayed.
            this.lobbyGameSearchStateStore.updateCurrentInput(input = action.input)
        }

        val initAction = action is KNLobbyGameSearchAction.KNInit

        // RG : sauf si Init réussi ou écran affiché, on ne traite que l'init
        val manageAction = initAction || action is KNLobbyGameSearchAction.KNScreenView || this.lobbyGameSearchStateStore.isInitSuccess()

        // Actions dropped here are lost, except for the search input already stored above.
        if (!manageAction) {
            return
        }

        when {

            // Because branches are checked in order, init and search are matched before the
            // routing cases.
            initAction -> {
                init(action = action)
            }

            searchAction -> {
                search(action = action)
            }

            // Tracking comes first, then the worker decides between the play callback, which opens
            // the URL, and the scan callback, which opens the game presentation.
            action is KNLobbyGameSearchAction.KNRouting.KNPlayIlliko -> {
                val deeplink = action.deeplink
                // Tracking
                this.lobbyGameSearchTrackingWorker?.trace(
                    route = action,
                    keyboardInput = this.lobbyGameSearchStateStore.currentInput
                )
                // Routage URL
                this.lobbyGameSearchWorker?.playIlliko(
                    deeplink = deeplink,
                    play = {
                        // Routage URL
                        this.delegate?.get()
                            ?.goToPlayIlliko(
                                gameType = deeplink.gameType,
                                gameCode = deeplink.gameCode,
                                offerCode = deeplink.offerCode,
                                provider = deeplink.provider,
                                url = deeplink.url
                            )
                    },
                    scan = {
                        // Routage présentation jeu
                        this.delegate?.get()
                            ?.goToGamePresentation(
                                gameType = deeplink.gameType,
                                gameCode = deeplink.gameCode,
                                offerCode = deeplink.offerCode,
                                provider = deeplink.provider
                            )
                    }
                )
            }

            // This routing is traced with the stored input, then sent straight to the delegate
            // without a worker call.
            action is KNLobbyGameSearchAction.KNRouting.KNPlay -> {
                val deeplink = action.deeplink
                // Tracking
                this.lobbyGameSearchTrackingWorker?.trace(
                    route = action,
                    keyboardInput = this.lobbyGameSearchStateStore.currentInput
                )
                // Routage play
                this.delegate?.get()
                    ?.goToPlay(
                        gameType = deeplink.gameType,
                        mode = deeplink.mode,
                        drawMask = deeplink.drawMask,
                        preference = deeplink.preference
                    )
            }

            // Traced like the other play routes, then handed to the delegate with the game id and
            // URL.
            action is KNLobbyGameSearchAction.KNRouting.KNPlayBingo -> {
                val deeplink = action.deeplink
                // Tracking
                this.lobbyGameSearchTrackingWorker?.trace(
                    route = action,
                    keyboardInput = this.lobbyGameSearchStateStore.currentInput
                )
                // Routage jeu
                this.delegate?.get()
                    ?.goToPlayBingo(
                        gameType = deeplink.gameType,
                        gameID = deeplink.gameID,
                        url = deeplink.url
                    )
            }

            // This branch opens the game presentation directly and, unlike the other routes,
            // records no tracking.
            action is KNLobbyGameSearchAction.KNRouting.KNDaldeRel -> {
                val deeplink = action.deeplink
                // Routage présentation jeu
                this.delegate?.get()
                    ?.goToGamePresentation(
                        gameType = deeplink.gameType,
                        gameCode = deeplink.gameCode,
                        offerCode = deeplink.offerCode,
                        provider = deeplink.provider
                    )
            }

            // The action is compared by equality here, while the gate uses a type check, which
            // works because KNScreenView is a single value.
            action == KNLobbyGameSearchAction.KNScreenView -> {
                this.lobbyGameSearchTrackingWorker?.trace(
                    route = action,
                    keyboardInput = this.lobbyGameSearchStateStore.currentInput
                )
            }

            else -> {
                // Not managed
            }
        }

    }

}
