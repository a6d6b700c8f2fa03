/*
 * Drives a game sheet screen by turning its actions into worker calls and delegate callbacks. Init
 * fetches data for a game and offer code, resolves the game type, builds a tracking worker from
 * that type and the fetched game, maps the type to a draw-announce category, and hands both models
 * to the delegate; on failure it sends a high-priority generic error instead. Routing actions post
 * navigation calls to the delegate on the main coroutine scope, and play lets the worker choose
 * the destination through four callbacks. The tracking worker and gameType are set only by a
 * successful init, so tracing before then is skipped and play depends on init having succeeded.
 */
package fr.taltanix.appfdj.common.games.sheet.interactor

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelFactory
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelFactoryProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelGameTypeEnum
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelTemplateEnum
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelErrorHelper
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelFactoryProtocol
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelTrackingWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelWorkerProtocol
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

class KNDaldeRelInteractor(
    diProxyWrapper: KNDIProxyWrapper
) : KNAbstractUIInteractor<KNDaldeRelAction, KNDaldeRelInteractorDelegateProtocol>(diProxyWrapper),
    KNDaldeRelInteractorProtocol {

    override val tag: String = "KNDaldeRelInteractor"

    private val gamesConfigWorker by di.instance<KNGamesConfigWorkerProtocol>()
    private val daldeRelWorker by di.instance<KNDaldeRelWorkerProtocol>()
    private val daldeRelModelFactory by di.instance<KNDaldeRelModelFactoryProtocol>()
    /**
     * Stays null until init succeeds, and every trace call goes through a safe call, so actions
     * traced earlier are simply not recorded.
     */
    private var daldeRelTrackingWorker: KNDaldeRelTrackingWorkerProtocol? = null
    /**
     * Starts true so that the first successful init emits one screen view even if the screen asked
     * for it before tracking existed.
     */
    private var forceScreenViewTracking = true
    /**
     * Assigned only in the success branch of init; play reads it, and reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var gameType: KNGameTypeEnum

    private fun init(action: KNDaldeRelAction.KNInit) {
        mainCoroutineScope.launch {
            // Runs inside a coroutine on mainCoroutineScope, so init returns at once and the
            // delegate is called later with either outcome.
            when (val result = daldeRelWorker.fetchDaldeRel(action.gameCode, action.offerCode)) {
                is KNResult.KNSuccess -> {
                    val proxy = result.value
                    gameType = gamesConfigWorker.getGameTypeByCodes(action.gameCode, action.offerCode)
                    // Resolved from the container with arguments bound to this screen's game type
                    // and game, so each successful init gets its own tracking worker.
                    val trackingWorker by di.instance<KNDaldeRelTrackingWorkerProtocol.KNArgs, KNDaldeRelTrackingWorkerProtocol>(
                        arg = KNDaldeRelTrackingWorkerProtocol.KNArgs(
                            gameType,
                            proxy.game.game
                        )
                    )
                    daldeRelTrackingWorker = trackingWorker
                    // At this point the tracking worker is set, so routing ScreenView through
                    // manageAction both traces it and leaves the flag false.
                    if (forceScreenViewTracking) {
                        // Manage ScreenView right now
                        manageAction(KNDaldeRelAction.KNScreenView)
                        // We don't want to force ScreenView after the first time
                        forceScreenViewTracking = false
                    }
                    // Picks the draw-announce category for the type, for example LOTO_NOEL becomes
                    // GRAND_LOTO; any type not listed gives null.
                    val drawInfo = gameType.let { gameType ->
                        when (gameType) {
                            KNGameTypeEnum.LOTO -> KNDrawAnnounceModelGameTypeEnum.LOTO
                            KNGameTypeEnum.SUPER_LOTO -> KNDrawAnnounceModelGameTypeEnum.SUPER_LOTO
                            KNGameTypeEnum.LOTO_NOEL -> KNDrawAnnounceModelGameTypeEnum.GRAND_LOTO
                            KNGameTypeEnum.EUROMILLIONS -> KNDrawAnnounceModelGameTypeEnum.EUROMILLIONS
                            KNGameTypeEnum.KENO -> KNDrawAnnounceModelGameTypeEnum.KENO
                            KNGameTypeEnum.AMIGO -> KNDrawAnnounceModelGameTypeEnum.AMIGO
                            KNGameTypeEnum.EURODREAMS -> KNDrawAnnounceModelGameTypeEnum.EURODREAMS
                            else ->  null
                        }
                    }
                    // Built only when a category exists, with the COMPLETE template; for unlisted
                    // types the delegate receives a null draw announce model.
                    val drawAnnounceModelProtocol = drawInfo?.let { gt ->
                        di.direct.instance<KNDrawAnnounceModelFactory.KNArgs, KNDrawAnnounceModelFactoryProtocol>(
                            arg = KNDrawAnnounceModelFactory.KNArgs(proxy.game, gt, KNDrawAnnounceModelTemplateEnum.COMPLETE)
                        ).drawAnnounceModel
                    }
                    // If no delegate is present, the fetched result is dropped without error.
                    delegate?.get()?.init(
                        action,
                        daldeRelModel = daldeRelModelFactory.getDaldeRelModel(proxy),
                        drawAnnounceModel = drawAnnounceModelProtocol
                    )
                }
                is KNResult.KNFailure -> {
                    // On failure the tracking worker and gameType stay unset, so later tracing is
                    // skipped and the delegate only sees the HIGH priority error.
                    logger.logError(tag, "erreur init ", result.error)
                    delegate?.get()?.error(
                        action,
                        model = KNDaldeRelErrorHelper.getGeneric(
                            priority = KNErrorPriorityEnum.HIGH
                        )
                    )
                }
            }
        }
    }

    private fun play(action: KNDaldeRelAction.KNRouting.KNPlay) {
        // Traced before routing, so tracking happens even if the worker then calls none of the
        // callbacks.
        daldeRelTrackingWorker?.trace(action)
        // The worker decides the destination and calls one of the callbacks: scan, an illiko
        // replay, a bingo game or an RTG game; each one launches on mainCoroutineScope before
        // touching the delegate.
        daldeRelWorker.play(
            gameType,
            action.proxy, {
                mainCoroutineScope.launch {
                    delegate?.get()?.goToScan()
                }
            }, { illikoReplayProxy ->
                mainCoroutineScope.launch {
                    delegate?.get()?.goToPlayIlliko(
                        gameType = gameType,
                        offerCode = illikoReplayProxy.offerCode,
                        gameCode = illikoReplayProxy.gameCode,
                        provider = illikoReplayProxy.provider,
                        url = illikoReplayProxy.url
                    )
                }
            }, { url, bingoID ->
                mainCoroutineScope.launch {
                    delegate?.get()?.goToPlayBingo(
                        gameType = gameType,
                        gameID = bingoID,
                        url = url
                    )
                }
            }, { mode, preference ->
                mainCoroutineScope.launch {
                    delegate?.get()?.goToPlayRTG(
                        gameType = gameType,
                        mode = mode,
                        preference = preference
                    )
                }
            }
        )
    }

    private fun collection(action: KNDaldeRelAction.KNRouting.KNCollection) {
        mainCoroutineScope.launch {
            delegate?.get()?.goToCollection(action.url)
        }
    }

    private fun replayVideo(action: KNDaldeRelAction.KNRouting.KNVideoReplay) {
        mainCoroutineScope.launch {
            delegate?.get()?.goToVideoReplay(action.url)
        }
    }

    private fun scan() {
        mainCoroutineScope.launch {
            delegate?.get()?.goToScan()
        }
    }

    private fun transactionHistory(action: KNDaldeRelAction.KNRouting.KNTransactionHistory) {
        mainCoroutineScope.launch {
            delegate?.get()?.goToTransactionHistory(
                action.falconName,
                action.origin,
                action.gameCode,
                action.offerCode
            )
        }
    }

    /**
     * Single entry point for all actions; init also calls it for ScreenView, and action types not
     * matched here are ignored.
     */
    override fun manageAction(action: KNDaldeRelAction) {
        when (action) {
            is KNDaldeRelAction.KNInit -> init(action)
            is KNDaldeRelAction.KNRouting.KNPlay -> play(action)
            is KNDaldeRelAction.KNRouting.KNCollection -> collection(action)
            is KNDaldeRelAction.KNRouting.KNVideoReplay -> replayVideo(action)
            is KNDaldeRelAction.KNRouting.KNScan -> scan()
            is KNDaldeRelAction.KNRouting.KNTransactionHistory -> transactionHistory(action)
            is KNDaldeRelAction.KNScreenView -> {
                // The flag is reset only when tracking exists: a ScreenView before init leaves it
                // true so init later forces one screen view, while one after init finds it already
                // false.
                daldeRelTrackingWorker?.let {
                    // Passer le forcetracking à false avant initialisation du kngamesheettrackingworker peut générer un double tracking
                    forceScreenViewTracking = false
                }
                daldeRelTrackingWorker?.trace(action)
            }
            else -> {}
        }
    }
}
