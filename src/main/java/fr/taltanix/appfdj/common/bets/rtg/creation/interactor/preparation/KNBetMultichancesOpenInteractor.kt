/*
 * Drives the multichances open-pack preparation screen by turning each user action into delegate
 * calls. Every action first fetches the bet config through the mode worker, then loads the current
 * bet state, traces the action and dispatches on its type. Init builds a pack model from the
 * loaded state. Edit and unlisted actions update the state and send a refreshed model along with
 * the updates the sequencer derives from the old and new states. A play click updates the state
 * and navigates to the recap. Config failures reach the delegate as either a blocking
 * game-unavailable error or an API config error.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNAbstractBetCreationUIInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPackOpenModel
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
 * Bound to a single game type given at construction, which keys every injected worker; the mode is
 * fixed to multichances.
 */
class KNBetMultichancesOpenInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    val gameType: KNGameTypeEnum,
) : KNAbstractBetCreationUIInteractor<KNBetAction, KNBetMultichancesOpenInteractorDelegateProtocol>(diProxyWrapper),
    KNBetMultichancesOpenInteractorProtocol {

    override val tag: String = "KNBetMultichancesOpenInteractor"

    /**
     * Passed into the tracking, state and mode worker arguments and into recap navigation, so all
     * of them work in multichances mode.
     */
    val betMode: KNBetModeEnum = KNBetModeEnum.MULTI_CHANCES

    /**
     * Resolved lazily on first use, with arguments that tie tracking to this game, mode and the
     * preparation page.
     */
    private val betTrackingWorker by di.instance<KNBetTrackingWorker.KNArgs, KNBetTrackingWorkerProtocol>(
        arg = KNBetTrackingWorker.KNArgs(
            gameType = gameType,
            mode = betMode,
            page = KNBetPageEnum.PREPARATION,
        )
    )
    private val betMultichancesOpenModelUpdateSequencer: KNBetMultichancesOpenModelUpdateSequencerProtocol by di.instance()
    /**
     * Reads and updates the bet state for this game and mode on the preparation page, using the
     * persistent store type.
     */
    private val betMultichancesStateWorker by di.instance<KNBetStateWorker.KNArgs, KNBetMultichancesStateWorkerProtocol>(
        arg = KNBetStateWorker.KNArgs(
            gameType = gameType,
            mode = betMode,
            page = KNBetPageEnum.PREPARATION,
            storeType = KNBetStorePersistenceEnum.PERSISTENT,
        ),
    )
    private val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()
    /**
     * Maps a state's multichances value to the pack shown in the model; it is looked up by game
     * type alone.
     */
    private val betMultichancesWorker by di.instance<KNGameTypeEnum, KNBetMultichancesWorkerProtocol>(arg = gameType)
    private val betMultichancesModeWorker by di.instance<KNBetModeWorker.KNArgs, KNBetModeWorkerProtocol>(
        arg = KNBetModeWorker.KNArgs(
            gameType,
            betMode,
        )
    )

    /**
     * Builds the first model from the state fetched before dispatch, with no state update. getPack
     * must return non-null here, because the !! throws NullPointerException on null.
     */
    private fun init(action: KNBetAction.Init, oldState: KNBetPreparationProxy) {
        betTrackingWorker.traceMultichancesOpen()
        delegate?.get()?.init(
            openMultichancesAction = action,
            model = KNBetPackOpenModel(
                di = di,
                gameType = gameType,
                pack = betMultichancesWorker.getPack(
                    multichances = oldState.bet.multichances
                )!!,
                subscription = oldState.bet.subscription,
            ),
            openMultichancesUpdates = betMultichancesOpenModelUpdateSequencer.init(),
        )
    }

    /**
     * Runs the update in a new coroutine, then builds the model from the resulting state. The
     * sequencer receives both the pre-action and post-action states, so oldState must be the one
     * fetched before this update.
     */
    private fun edit(
        action: KNBetAction.Edit,
        oldState: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
    ) {
        mainCoroutineScope.launch {
            val newState = betMultichancesStateWorker.updateState(
                action = action,
                betConfig = betConfig,
            )
            delegate?.get()?.update(
                openMultichancesAction = action,
                model = KNBetPackOpenModel(
                    di = di,
                    gameType = gameType,
                    pack = betMultichancesWorker.getPack(
                        multichances = newState.bet.multichances
                    )!!,
                    subscription = newState.bet.subscription,
                ),
                openMultichancesUpdates = betMultichancesOpenModelUpdateSequencer.update(
                    action = action,
                    oldState = oldState,
                    newState = newState,
                ),
            )
        }
    }

    /**
     * Updates the state with the click first, so the recap receives the state that already
     * includes this action.
     */
    private fun play(
        action: KNBetAction.KNPlayButtonAction.Click,
        betConfig: KNBetStateConfigProxy,
    ) {
        mainCoroutineScope.launch {
            val newState = betMultichancesStateWorker.updateState(
                action = action,
                betConfig = betConfig,
            )
            delegate?.get()?.goToRecap(
                betMode = betMode,
                betProxy = newState,
            )
        }
    }

    /**
     * The getter creates a new handler on each access. Cancellation is ignored so that normal
     * coroutine teardown is not shown as an error. Any other throwable is logged and reported with
     * the pending action and a generic error model.
     */
    override val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            if (throwable is CancellationException) return@CoroutineExceptionHandler
            logger.logError(tag, "erreur action", throwable)
            delegate?.get()?.error(
                multichancesOpenAction = pendingAction,
                model = KNBetErrorHelper.getGeneric(),
            )
        }

    /**
     * The handling block is passed to the base manageAction. The config is fetched again for every
     * action rather than cached here.
     */
    override fun manageAction(action: KNBetAction) {
        manageAction(action) {

            betMultichancesModeWorker.fetchConfig(
                onSuccess = { betConfigWrapper ->
                    mainCoroutineScope.launch {
                        // This config is reused for the state fetch and for every update path
                        // below.
                        val betConfig = betConfigWrapper.betConfig
                        // Taken before any update so it can serve as the old state for model
                        // diffing and for tracking.
                        val oldState = betMultichancesStateWorker.fetchState(
                            betConfig = betConfigWrapper.betConfig,
                        )
                        // Tracing happens before dispatch, so it sees the state as it was before
                        // this action, including for actions that change nothing.
                        betTrackingWorker.trace(
                            action = action,
                            oldState = oldState,
                        )
                        // Help actions only read an explanation by the action's id, and screen
                        // views do nothing beyond the trace above.
                        when (action) {
                            is KNBetAction.Init -> init(
                                action = action,
                                oldState = oldState,
                            )

                            is KNBetAction.Edit -> edit(
                                action = action,
                                oldState = oldState,
                                betConfig = betConfig,
                            )

                            is KNBetAction.KNPlayButtonAction.Click -> play(
                                action = action,
                                betConfig = betConfig,
                            )

                            is KNBetAction.KNOpenHelpLayer -> delegate?.get()?.displayHelpLayer(
                                multichancesOpenExplanation = betExplanationHelper.getExplanation(
                                    explanation = action.id,
                                    gameType = gameType,
                                )
                            )

                            is KNBetAction.KNScreenView -> Unit

                            // Any other action updates the state and refreshes the pack model
                            else -> {
                                // Unlike edit, this update runs in the current coroutine without
                                // another launch. The model and sequencer updates are otherwise
                                // built the same way.
                                val newState = betMultichancesStateWorker.updateState(
                                    action = action,
                                    betConfig = betConfig,
                                )
                                delegate?.get()?.update(
                                    openMultichancesAction = action,
                                    model = KNBetPackOpenModel(
                                        di = di,
                                        gameType = gameType,
                                        pack = betMultichancesWorker.getPack(
                                            multichances = newState.bet.multichances
                                        )!!,
                                        subscription = newState.bet.subscription,
                                    ),
                                    openMultichancesUpdates = betMultichancesOpenModelUpdateSequencer.update(
                                        action = action,
                                        oldState = oldState,
                                        newState = newState,
                                    ),
                                )
                            }
                        }
                    }
                },
                onError = { e ->
                    logger.logError(tag, "erreur config Multichances", e)
                    mainCoroutineScope.launch(exceptionHandler) {
                        // Set only when the error is a config exception carrying the closed flag.
                        // A config exception without that flag, or any other exception type, gives
                        // false.
                        val isBetClosed =
                            e is KNBetException.KNConfigException && e.isBetClosed
                        // Launched with the exception handler, so a failure while reporting falls
                        // back to the generic error.
                        delegate?.get()?.error(
                            multichancesOpenAction = pendingAction,
                            model = when {

                                // A closed bet gives a blocking game-unavailable error for this
                                // game type; every other config failure gives the API config
                                // error.
                                isBetClosed -> KNBetErrorHelper.getGameNotAvailableBlocking(gameType)
                                else -> KNBetErrorHelper.apiConfig
                            }
                        )
                    }
                }
            )
        }
    }
}
