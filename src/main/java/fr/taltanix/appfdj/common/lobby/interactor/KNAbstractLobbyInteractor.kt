/*
 * Turns lobby actions into UI updates. manageAction sends each KNLobbyAction to the lobby load,
 * risky-game filtering, page-view tracking, routing or refine. Every lobby list that lobbyWorker
 * returns goes through getModels, and the resulting models are handed to the delegate's init,
 * which replaces what is on screen. The bingo and ObteVik workers are registered under delegateID
 * and call back into updateRooms and updateObteVik. They are registered only when lobbyStore
 * reports those games, which init and updateRooms change and attach reads, so attach after a
 * successful load resumes the refreshes.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.model.KNLobbyBannerModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyCarouselModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyErrorHelper
import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameBannerModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMentionModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyObteVikBannerModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyValoBannerModel
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoRoomsUpdateWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoRoomsWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikUpdateWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Lobby Interactor
 *
 * @param diProxyWrapper
 * @param lobbyId
 */
abstract class KNAbstractLobbyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    open val lobbyId: KNLobbyIdEnum,
) : KNAbstractUIInteractor<KNLobbyAction, KNLobbyInteractorDelegateProtocol>(diProxyWrapper),
    KNLobbyInteractorProtocol, KNBingoRoomsUpdateWorkerProtocol,
    KNIllikoObteVikUpdateWorkerProtocol {

    // un job pour ne pas lancer 2 fois l'init du lobby si l'utilisateur click sur la tabBar plusieur fois d'affilé
    private var initActionJob: Job? = null

    /**
     * Lobby Store
     */
    internal val lobbyStore: KNLobbyStoreProtocol by instance(arg = lobbyId)

    /**
     * Lobby Worker
     */
    private val lobbyWorker: KNLobbyWorkerProtocol by instance(arg = lobbyId)

    /**
     * BINGO Worker
     */
    internal val bingoRoomsWorker: KNBingoRoomsWorkerProtocol by instance()

    /**
     * Illiko Worker
     */
    internal val illikoObteVikWorker: KNIllikoObteVikWorkerProtocol by instance()


    /**
     * ILLIKO Lobby Store SUPER JACKPOT
     */
    internal val illikoLobbyObteVikStore: KNIllikoLobbyObteVikStoreProtocol by instance()

    /**
     * Lobby Tracking Worker
     */
    private val lobbyTrackingWorker: KNLobbyTrackingWorkerProtocol by instance(arg = lobbyId)

    /**
     * Tag
     */
    override val tag: String = "KNAbstractLobbyInteractor"

    /**
     * Init when lobby is loading (first loading and refresh).
     * Clears the lobby store, then fetches the lobby and resets the content to the UI.
     *
     */
    private fun init(action: KNLobbyAction.KNInitLobby) {
        // The store is cleared and the bingo refresh cancelled before the new fetch. The
        // hasBingoGames and hasObteVik checks below run only in the success callback, after
        // the fetch has completed.
        lobbyStore.clear()
        bingoRoomsWorker.cancel()
        // Cancelling the previous job before launching a new one keeps only one init coroutine
        // tracked when KNInitLobby arrives repeatedly. Coroutine cancellation is cooperative, so
        // whether a fetch already in flight stops depends on fetchLobby honouring it.
        initActionJob?.cancel()
        initActionJob = mainCoroutineScope.launch {
            // The first lambda gets the fetched item list on success and the second is the failure
            // path. On failure the delegate receives the same KNInitLobby action that failed,
            // paired with the generic lobby error. If the delegate is null or not a
            // KNLobbyInteractorDelegateProtocol, either call does nothing.
            lobbyWorker.fetchLobby(lobbyId, {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.init(getModels(it))
                // BINGO ROOM
                if (lobbyStore.hasBingoGames()) {
                    // Registering under delegateID is what lets the worker call updateRooms on
                    // this interactor later; detach removes the same key.
                    bingoRoomsWorker.attach(delegateID, this@KNAbstractLobbyInteractor)
                    // The refresh is scheduled in a separate coroutine, so the success callback
                    // returns without waiting on it.
                    mainCoroutineScope.launch {
                        bingoRoomsWorker.scheduleRoomsRefresh()
                    }
                }
                // ILLIKO Super Jackpot Total Amount
                if (lobbyStore.hasObteVik()) {
                    illikoObteVikWorker.attach(delegateID, this@KNAbstractLobbyInteractor)
                    // A stored amount is pushed straight away, before the periodic refresh is
                    // scheduled below, so the banner can show a value at once. A null result
                    // pushes nothing and leaves the first update to the worker.
                    illikoLobbyObteVikStore.get()?.let { amount ->
                        updateObteVik(amount)
                    }
                    mainCoroutineScope.launch {
                        illikoObteVikWorker.scheduleObteVikRefresh()
                    }
                }

            }, {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.error(action, KNLobbyErrorHelper.generic)
            })
        }
    }

    /**
     * Routing
     *
     * @param action
     */
    private fun routing(action: KNLobbyAction.KNRouting) {
        // Tracking routing
        lobbyTrackingWorker.traceRouting(action)
        // Each branch casts the delegate and calls one navigation method. A null or mismatched
        // delegate makes the branch a no-op, but traceRouting above has already recorded the
        // action. The KNHistory, KNPassVirementGagnant and KNResultDetails branches only produce
        // that trace.
        when (action) {
            is KNLobbyAction.KNRouting.KNHome -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToHome()
            }

            is KNLobbyAction.KNRouting.KNResults -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToResults()
            }

            is KNLobbyAction.KNRouting.KNFavorites -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToFavorites()
            }

            is KNLobbyAction.KNRouting.KNReceipts -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToReceipts()
            }

            is KNLobbyAction.KNRouting.KNVouchers -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToVouchers()
            }

            is KNLobbyAction.KNRouting.KNScan -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToScan()
            }

            is KNLobbyAction.KNRouting.KNRetail -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToRetail()
            }

            is KNLobbyAction.KNRouting.KNSubscription -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToSubscription()
            }

            is KNLobbyAction.KNRouting.KNMySpace -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToMySpace()
            }

            is KNLobbyAction.KNRouting.KNWebview -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToWebview(action.deeplink.url)
            }

            is KNLobbyAction.KNRouting.KNExternalUrl -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToExternalUrl(action.deeplink.url)
            }

            is KNLobbyAction.KNRouting.KNSettings -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToSettings()
            }

            is KNLobbyAction.KNRouting.KNAuthentication -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToAuthentication()
            }

            is KNLobbyAction.KNRouting.KNPlay -> {
                // goToPlay receives four fields of the deeplink: game type, mode, draw mask and
                // preference.
                val deeplink = action.deeplink
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)
                    ?.goToPlay(deeplink.gameType, deeplink.mode, deeplink.drawMask, deeplink.preference)
            }

            is KNLobbyAction.KNRouting.KNPlayCatalogLobby -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayCatalogLobby()
            }

            is KNLobbyAction.KNRouting.KNPlayBingoLobby -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayBingoLobby()
            }

            is KNLobbyAction.KNRouting.KNPlayIllikoLobby -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayIllikoLobby(action.deeplink.id)
            }

            is KNLobbyAction.KNRouting.KNDaldeRel -> {
                // KNDaldeRel opens the game presentation screen rather than the game, using the
                // same four fields as the KNPlayIlliko fallback below.
                val deeplink = action.deeplink
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToGamePresentation(
                    deeplink.gameType,
                    deeplink.gameCode,
                    deeplink.offerCode,
                    deeplink.provider
                )
            }

            is KNLobbyAction.KNRouting.KNPlayIlliko -> {
                val deeplink = action.deeplink
                // playIlliko chooses between two outcomes. The first lambda opens the game itself,
                // including the deeplink url. The second falls back to the presentation screen
                // with the same type, code, offer and provider but no url.
                lobbyWorker.playIlliko(deeplink, {
                    ((delegate?.get())
                            as? KNLobbyInteractorDelegateProtocol)?.goToPlayIlliko(
                        deeplink.gameType,
                        deeplink.gameCode,
                        deeplink.offerCode,
                        deeplink.provider,
                        deeplink.url
                    )

                }, {
                    ((delegate?.get())
                            as? KNLobbyInteractorDelegateProtocol)?.goToGamePresentation(
                        deeplink.gameType,
                        deeplink.gameCode,
                        deeplink.offerCode,
                        deeplink.provider
                    )
                })
            }

            is KNLobbyAction.KNRouting.KNPlayBingo -> {
                // Bingo play is identified by gameID instead of the gameCode and offerCode pair
                // used by the other game routes.
                val deeplink = action.deeplink
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayBingo(
                    deeplink.gameType,
                    deeplink.gameID,
                    deeplink.url
                )
            }

            is KNLobbyAction.KNRouting.KNExternalApp -> {
                // Both the target deeplink and its store value go to the delegate, which decides
                // how to open the external app.
                val deeplink = action.deeplink
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToExternalApp(deeplink.deeplink, deeplink.store)
            }

            is KNLobbyAction.KNRouting.KNHistory -> {
                // Nothing to do.
            }

            is KNLobbyAction.KNRouting.KNOpenRefine -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToRefine(action.type, lobbyId)
            }

            is KNLobbyAction.KNRouting.KNSearch -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToSearch(action.type, lobbyId)
            }

            is KNLobbyAction.KNRouting.KNPrivacyCenter -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPrivacyCenter()
            }

            is KNLobbyAction.KNRouting.KNBAV -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToBAV()
            }

            is KNLobbyAction.KNRouting.KNPlayPack -> {
                // Only the pack id is forwarded; the rest of the deeplink is not used here.
                val deeplink = action.deeplink
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayPack(deeplink.id)
            }

            is KNLobbyAction.KNRouting.KNStatistics -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToStatistics()
            }

            is KNLobbyAction.KNRouting.KNPassVirementGagnant -> {
                // Nothing to do.
            }

            is KNLobbyAction.KNRouting.KNPlayPackLobby -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToPlayPackLobby()
            }

            is KNLobbyAction.KNRouting.KNResultDetails -> {
                // Nothing to do.
            }

            is KNLobbyAction.KNRouting.KNMivaTor -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToMivaTor(action.deeplink.gameType)
            }

            is KNLobbyAction.KNRouting.KNCredit -> {
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.goToCredit()
            }
        }
    }

    /**
     * Update risky games
     *
     */
    private fun updateRiskyGames() {
        // This launch is not stored in initActionJob, so a later init does not cancel it.
        mainCoroutineScope.launch {
            // Only a success lambda is passed, so the delegate hears back only when filtering
            // yields a list, which then replaces the whole displayed lobby.
            lobbyWorker.filterLobbyRiskyGames({
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.init(getModels(it))
            })
        }
    }

    /**
     * Get the UI models.
     *
     * @param lobby the lobby items
     * @return the list of models
     */
    open fun getModels(lobby: List<KNDrupalItemProxy>): List<KNLobbyItemModelProtocol> {
        // Items are mapped in input order and unrecognised ones are dropped. For example,
        // [carousel, unknown item, mention] becomes [KNLobbyCarouselModel, KNLobbyMentionModel],
        // and an empty lobby gives an empty list. The method is open so a subclass can change the
        // mapping.
        val output: MutableList<KNLobbyItemModelProtocol> = mutableListOf()

        lobby.forEach {
            when (it) {
                is KNDrupalItemProxy.KNDrupalCarouselProxy -> {
                    // Carousel, classic banner, ObteVik banner and game banner models receive di.
                    // The valo banner and mention models are built from the proxy alone.
                    output.add(KNLobbyCarouselModel(di, it))
                }

                is KNDrupalItemProxy.KNDrupalClassicBannerProxy -> {
                    output.add(KNLobbyBannerModel(di, it))
                }

                is KNDrupalItemProxy.KNDrupalValoBannerProxy -> {
                    output.add(KNLobbyValoBannerModel(it))
                }
                is KNDrupalItemProxy.KNDrupalObteVikBannerProxy -> {
                    output.add(KNLobbyObteVikBannerModel(di, it))
                }

                is KNDrupalItemProxy.KNDrupalMentionsProxy -> {
                    output.add(KNLobbyMentionModel(it))
                }

                is KNDrupalItemProxy.KNDrupalGameBannerProxy -> {
                    output.add(KNLobbyGameBannerModel(di, it))
                }

                else -> {
                    // Nothing to do.
                }
            }
        }

        return output
    }

    /**
     * Update Rooms
     *
     * @param rooms
     */
    override fun updateRooms(rooms: List<KNRoomDetails>) {
        // The store is written synchronously, before the coroutine is launched, so any read of
        // lobbyStore after this call returns already sees the new rooms.
        lobbyStore.updateRooms(rooms)
        mainCoroutineScope.launch {
            // The worker's result replaces the whole displayed lobby through init, not just the
            // bingo items.
            lobbyWorker.updateRooms({
                ((delegate?.get())
                        as? KNLobbyInteractorDelegateProtocol)?.init(getModels(it))
            })
        }
    }

    /**
     * Update Super Jackpot
     *
     * @param amount
     */
    override fun updateObteVik(amount: Float) {
        // The worker calls this method, and the delegate is reached through mainCoroutineScope
        // rather than on the caller's path. init also calls it for an amount already in the store.
        mainCoroutineScope.launch {
            ((delegate?.get())
                    as? KNLobbyInteractorDelegateProtocol)?.updateObteVik(amount)
        }
    }

    /**
     * Detach lobby interactor
     *
     */
    override fun detach() {
        // After super.detach, both workers drop the registration for delegateID, so no further
        // updateRooms or updateObteVik calls arrive for it.
        super.detach()
        // Both workers are detached under the same key they were attached with in init or attach.
        // The calls are made even if that worker was never attached.
        bingoRoomsWorker.detach(this.delegateID)
        illikoObteVikWorker.detach(this.delegateID)
    }

    /**
     * Attach lobby interactor
     *
     * @param delegate
     */
    override fun attach(delegate: KNLobbyInteractorDelegateProtocol) {
        // super.attach runs first so the delegate is in place before either worker can call back.
        super.attach(delegate)
        // ILLIKO
        if (lobbyStore.hasObteVik()) {
            // This branch is taken only if the store already reports ObteVik games, for example
            // after a successful init followed by a detach and attach. Otherwise registration
            // waits for init's success callback.
            illikoObteVikWorker.attach(delegateID, this)
            // A new scope is created on each attach and no reference to it is kept, so nothing in
            // this class cancels it. Unlike init, this path does not push the stored amount first.
            CoroutineScope(IODispatcher + SupervisorJob()).launch {
                illikoObteVikWorker.scheduleObteVikRefresh()
            }
        }
        // BINGO
        if (lobbyStore.hasBingoGames()) {
            // The bingo re-registration mirrors the ObteVik one above and depends on
            // lobbyStore.hasBingoGames at the moment of attach.
            bingoRoomsWorker.attach(delegateID, this)
            // This is a separate unreferenced scope, like the ObteVik one. Only
            // bingoRoomsWorker.cancel in init stops bingo refreshing from this class.
            CoroutineScope(IODispatcher + SupervisorJob()).launch {
                bingoRoomsWorker.scheduleRoomsRefresh()
            }
        }
    }

    /**
     * Manage lobby action
     *
     * @param action
     */
    override fun manageAction(action: KNLobbyAction) {
        // Init, risky-game updates and screen views are handled on the calling path. Routing and
        // refine are launched in mainCoroutineScope, so they run inside that scope rather than
        // inline.
        when (action) {
            // Init Lobby : first loading and refresh
            is KNLobbyAction.KNInitLobby -> {
                // init both refreshes an existing lobby and performs the first load.
                init(action)
            }
            KNLobbyAction.KNUpdateLobbyRiskyGames -> {
                // Filtering works from the worker's current lobby and does not clear lobbyStore
                // the way init does.
                updateRiskyGames()
            }
            // Screen view
            KNLobbyAction.KNScreenView -> {
                // The page view is traced with no delegate call, so it is recorded even when no
                // delegate is attached.
                lobbyTrackingWorker.tracePageView()
            }
            is KNLobbyAction.KNRouting -> {
                mainCoroutineScope.launch {
                    // routing traces the action before dispatching, so every routing action is
                    // traced, including the ones that do nothing.
                    routing(action)
                }
            }

            is KNLobbyAction.KNRefine -> {
                mainCoroutineScope.launch {
                    // The refined games and refine type go to the worker. Its result list replaces
                    // the displayed lobby through getModels and init, the same way a full load
                    // does.
                    lobbyWorker.updateLobby(action.games, action.type, {
                        ((delegate?.get())
                                as? KNLobbyInteractorDelegateProtocol)?.init(getModels(it))
                    })
                }

            }
        }
    }

    /**
     * Delegate id
     */
    abstract val delegateID: String
}
