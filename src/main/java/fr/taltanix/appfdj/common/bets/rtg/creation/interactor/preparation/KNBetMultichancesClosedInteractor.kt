/*
 * Handles user actions on the closed multichances preparation screen of bet creation. Every action
 * except Exit first passes a feature-flip check, then a game config fetch, then a rejection if the
 * game is closed, and only then a multichances config fetch whose success branch dispatches on the
 * action type to the delegate. Init rebuilds the persisted state and gives the delegate a new
 * model and update sequence, while Open updates state before navigating. Failures at each stage
 * are logged and sent to the delegate as an error model chosen by where they happened.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.isGameClosed
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNAbstractBetCreationUIInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.isInit
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationMultichancesModel
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStorePersistenceEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetMultichancesStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * The game type given here is passed to every DI lookup below, so all workers and helpers are
 * bound to the same game.
 */
internal class KNBetMultichancesClosedInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    gameType: KNGameTypeEnum
) : KNAbstractBetCreationUIInteractor<KNBetAction, KNBetMultichancesClosedInteractorDelegateProtocol>(diProxyWrapper), KNBetMultichancesClosedInteractorProtocol {

    /**
     * Log tag used by every logger call in this class.
     */
    override val tag = "KNBetMultichancesClosedModeInteractor"

    val gameType = gameType

    /**
     * Fixed to multichances and passed to the tracking, state and mode workers, so each resolves
     * the instance for this mode.
     */
    val betMode = KNBetModeEnum.MULTI_CHANCES

    /**
     * Kodein `by di.instance` resolves lazily, so this worker is created on first use with the
     * preparation page as its tracking context.
     */
    internal val betTrackingWorker: KNBetTrackingWorkerProtocol by di.instance(arg = KNBetTrackingWorker.KNArgs(gameType = gameType, mode = betMode, page = KNBetPageEnum.PREPARATION))

    private val betMultichancesClosedModelUpdateSequencer: KNBetMultichancesClosedModelUpdateSequencerProtocol by di.instance()

    internal val betMultichancesConfigWorker: KNBetMultichancesWorkerProtocol by di.instance(arg = gameType)
    /**
     * Keyed with the persistent store type, so state reads and writes here go to the persistent
     * bet store rather than a transient one.
     */
    internal val betMultichancesStateWorker: KNBetMultichancesStateWorkerProtocol by di.instance(
        arg = KNBetStateWorker.KNArgs(
            gameType = gameType,
            mode = betMode,
            page = KNBetPageEnum.PREPARATION,
            storeType = KNBetStorePersistenceEnum.PERSISTENT
        )
    )

    internal val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()

    private val betMultichancesModeWorker: KNBetModeWorkerProtocol by di.instance(arg = KNBetModeWorker.KNArgs(gameType = gameType, betMode = betMode))

    /**
     * The model handed to the delegate is built from the bet returned by resetState, not from the
     * incoming configs, so it reflects the state just written.
     */
    fun init(action: KNBetAction.Init, betConfig: KNBetStateConfigProxy, multichancesConfig: List<KNBetPackMultichancesProxy>) {
        val updatedModel = betMultichancesStateWorker.resetState(betConfig = betConfig, multichancesConfig = multichancesConfig)
        delegate?.get()?.init(
            multichancesClosedAction = action,
            model = KNBetPreparationMultichancesModel(di, gameType, updatedModel.bet),
            closedMultichancesUpdates = betMultichancesClosedModelUpdateSequencer.init()
        )
    }

    /**
     * Launched on the main scope so updateState finishes before goToDetail runs and the detail
     * screen sees the updated state for the opened pack.
     */
    fun open(action: KNBetAction.KNMultichancesAction.Open, betConfig: KNBetStateConfigProxy) {
        mainCoroutineScope.launch {
            betMultichancesStateWorker.updateState(action = action, betConfig = betConfig)
            delegate?.get()?.goToDetail(pack = action.pack)
        }
    }

    /**
     * A new handler is built on each access; cancellation is ignored so a cancelled job never
     * shows an error to the user.
     */
    override val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            if (throwable is CancellationException) return@CoroutineExceptionHandler
            logger.logError(tag, "erreur action", throwable)
            // Any other throwable is reported with the generic error model and the pending action.
            delegate?.get()?.error(pendingAction, KNBetErrorHelper.getGeneric())
        }

    override fun manageAction(action: KNBetAction) {
        // Exit skips the feature-flip and config checks, so leaving the screen still works when
        // the config is unavailable.
        if (action is KNBetAction.Exit) {
            delegate?.get()?.exit()
            return
        }

        // When the feature is flipped off, the error is paired with Exit so the delegate handles
        // it as leaving the screen, and no config is fetched.
        if (betMultichancesModeWorker.isFeatureFlippedOnline()) {
            delegate?.get()?.error(multichancesClosedAction = KNBetAction.Exit, model = KNBetErrorHelper.getGameFeatureFlipped(gameType))
            return
        }

        manageAction(action = action) {
            betMultichancesModeWorker.fetchConfig(
                onSuccess = { config ->
                    mainCoroutineScope.launch {
                        // The closed check runs on each action against freshly fetched config, so
                        // a game that closes mid-session blocks the next action.
                        if (config.betConfig.isGameClosed(gameType)) {
                            // Here the error carries the current action, whereas the error
                            // callbacks below use pendingAction.
                            delegate?.get()?.error(action, KNBetErrorHelper.getGameClosed(gameType))
                            return@launch
                        }

                        // Only Init forces a fresh multichances config fetch. All other actions
                        // pass reset = false.
                        betMultichancesConfigWorker.fetchMultichancesConfig(reset = action.isInit,
                            success = { multichancesConfig ->
                                betTrackingWorker.trace(action = action, oldState = betMultichancesStateWorker.fetchState(config.betConfig))
                                when (action) {
                                    is KNBetAction.Init ->
                                        init(action = action, betConfig = config.betConfig, multichancesConfig = multichancesConfig)

                                    is KNBetAction.KNScreenView ->
                                        betTrackingWorker.traceMultichancesClosed()

                                    is KNBetAction.KNOpenHelpLayer ->
                                        delegate?.get()?.displayHelpLayer(multichancesClosedExplanation = betExplanationHelper.getExplanation(explanation = action.id, gameType = gameType))

                                    is KNBetAction.KNMultichancesAction.Open ->
                                        open(action = action, betConfig = config.betConfig)

                                    is KNBetAction.KNRouting.KNRule ->
                                        delegate?.get()?.goToWebview(url = action.url)

                                    else -> Unit
                                }
                            }, error = {
                                logger.logError(tag, "erreur multichances config", it)
                                mainCoroutineScope.launch(exceptionHandler) { delegate?.get()?.error(pendingAction, KNBetErrorHelper.apiConfig) }
                            }
                        )
                    }
                }, onError = {
                    logger.logWarn(tag, "erreur config $it")
                    mainCoroutineScope.launch(exceptionHandler) {
                        // Only a KNConfigException whose isBetClosed is true gives the blocking
                        // not-available model; a KNConfigException with isBetClosed false, or any
                        // other exception type, falls back to the API config error.
                        val error =
                            if ((it as? KNBetException.KNConfigException)?.isBetClosed == true) KNBetErrorHelper.getGameNotAvailableBlocking(gameType)
                            else KNBetErrorHelper.apiConfig
                        delegate?.get()?.error(pendingAction, error)
                    }
                }
            )
        }
    }
}
