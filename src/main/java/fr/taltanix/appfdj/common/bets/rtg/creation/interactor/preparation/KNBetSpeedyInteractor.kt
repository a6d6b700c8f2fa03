/*
 * Handles user actions on the speedy bet preparation screen. Each action first passes a gate that
 * handles Exit and, on init, resets the preference store, sets the preference and checks feature
 * flags. The mode worker then fetches the bet config, and the action is routed on the main
 * coroutine scope to a handler. Handlers call the mode worker with callbacks that receive old
 * state, new state and config, and turn them into a model plus a list of UI updates for the
 * delegate. Config failures and uncaught coroutine errors are reported against pendingAction.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.isGameClosed
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNAbstractBetCreationUIInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.changePreference
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.kodein.di.instance

class KNBetSpeedyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    override val gameType: KNGameTypeEnum
) : KNAbstractBetCreationUIInteractor<KNBetAction, KNBetSpeedyInteractorDelegateProtocol>(diProxyWrapper), KNBetSpeedyInteractorProtocol {

    // Variables
    val betMode = KNBetModeEnum.SPEEDY
    /**
     * Holds the current bet preference for speedy mode; init clears and rewrites it, and
     * isFeatureFlipped and changeBetPreference may overwrite it.
     */
    private val betPreferenceStore: KNBetPreferenceStoreProtocol by di.instance(arg = betMode)
    private val betTrackingWorker: KNBetTrackingWorkerProtocol by di.instance(arg = KNBetTrackingWorker.KNArgs(
            gameType = gameType, mode = betMode, page = KNBetPageEnum.PREPARATION
    ))
    /**
     * Builds the UI update list, either from an old/new state pair or as the initial set for init.
     */
    private val betSpeedyUpdateSequencer : KNBetSpeedyModelUpdateSequencerProtocol by di.instance(arg = gameType)
    private val betExplanationHelper : KNBetExplanationHelperProtocol by di.instance()
    /**
     * Every handler delegates to this worker, which also owns the oldState read by tracking and
     * play.
     */
    private val betSpeedyModeWorker : KNBetModeWorkerProtocol by di.instance(arg = KNBetModeWorker.KNArgs(gameType = gameType, betMode = betMode))

    // KNBetSpeedyInteractorProtocol
    override val tag: String = "KNBetSpeedyModeInteractor"

    /**
     * The gate runs before the config fetch, so an Exit or a fully feature-flipped init never
     * reaches the worker.
     */
    override fun manageAction(action: KNBetAction) {
        if (!canDisplayBet(action)) return

        manageAction(action) {
            betSpeedyModeWorker.fetchConfig(onSuccess = {
                mainCoroutineScope.launch {
                    // Tracing happens before the branch, so every fetched action is traced,
                    // including ones later dropped for a closed game, ScreenView or rejection.
                    betTrackingWorker.trace(action = action, oldState = betSpeedyModeWorker.oldState)
                    // Branch order matters: the closed-game check comes first, so no action, not
                    // even init, is handled once the config says the game is closed.
                    when {
                        it.betConfig.isGameClosed(gameType) -> {
                            delegate?.get()?.error(action = action, error = KNBetErrorHelper.getGameClosed(gameType = gameType))
                            return@launch
                        }
                        // Both init variants share one handler, because their difference, the
                        // chosen preference, was already written to the store by the gate.
                        action is KNBetAction.InitWithPreference || action is KNBetAction.Init -> init(action = action)
                        action is KNBetAction.Edit -> edit(action = action)
                        action is KNBetAction.KNPlayButtonAction.Click -> play()
                        action is KNBetAction.KNGridAction.FlashGroup -> flashGroup(action = action)
                        action is KNBetAction.KNGridAction.AddFlash -> addFlash(action = action)
                        action is KNBetAction.KNGridAction.Flash -> flash(action = action)
                        action is KNBetAction.KNChangeBetPreference -> changeBetPreference(action)
                        // Help-layer requests bypass the worker and only look up the explanation
                        // text for the id and game type.
                        action is KNBetAction.KNOpenHelpLayer -> delegate?.get()?.displayHelpLayer(id = action.id, explanation = betExplanationHelper.getExplanation(explanation = action.id, gameType = gameType))
                        action is KNBetAction.KNScreenView -> return@launch
                        // Only actions not matched above are checked for rejection; a rejected
                        // action is dropped without feedback. Anything left goes to the worker's
                        // defaultAction, whose error callback shows the ABO_PLUS help layer
                        // instead of an error.
                        betSpeedyModeWorker.actionMustBeRejected(action = action) -> return@launch

                        // general
                        else -> betSpeedyModeWorker.defaultAction(
                                action = action,
                                updateAction = { old, state, cfg -> dispatchUpdate(action = action, betConfig = cfg, oldState = old, newState = state) },
                                errorAction = {
                                    delegate?.get()?.displayHelpLayer(id = KNBetExplanationEnum.ABO_PLUS, explanation = betExplanationHelper.getExplanation(explanation = KNBetExplanationEnum.ABO_PLUS, gameType = gameType))
                        })
                    }
                }
            }, onError = {
               logger.logWarn(tag, "erreur config $it")
                delegate?.get()?.error(action = pendingAction, error = when {
                    (it as? KNBetException.KNConfigException)?.isBetClosed == true -> KNBetErrorHelper.getGameNotAvailableBlocking(gameType = gameType)
                    else -> KNBetErrorHelper.apiConfig
                })
            })
        }
    }

    /**
     * CancellationException is ignored because it is normal coroutine cancellation; any other
     * throwable is logged and reported as a generic error for pendingAction.
     */
    override val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                this.logger.logError(tag, "erreur action", throwable)
                this.delegate?.get()?.error(action = pendingAction, error = KNBetErrorHelper.getGeneric())
            }
        }

    /**
     * Only the three grid flash actions are declared cancellable; the getter builds a new list on
     * each read.
     */
    override val cancellableActions: List<KClass<out KNBetAction>> get() {
        return listOf(
                KNBetAction.KNGridAction.Flash::class,
                KNBetAction.KNGridAction.FlashGroup::class,
                KNBetAction.KNGridAction.AddFlash::class
        )
    }

    // Private
    private fun dispatchUpdate(action: KNBetAction, betConfig: KNBetStateConfigProxy, oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy) {
        // The model is rebuilt from the new state and config, while updates come from the
        // sequencer comparing old and new state, so both states must come from the same worker
        // callback.
        this.delegate?.get()?.update(
                action = action,
                model = getModel(betConfig, newState),
                updates = betSpeedyUpdateSequencer.update(action = action, oldState = oldState, newState = newState)
        )
    }

    /**
     * Returning false stops all further handling of the action. For Exit the delegate is told to
     * exit directly, without a config fetch.
     */
    private fun canDisplayBet(action: KNBetAction) : Boolean {
        if(action is KNBetAction.Exit) {
            delegate?.get()?.exit()
            return false
        }
        if (isInitAction(action)) {
            // Clearing first means a preference left over from an earlier session never survives a
            // new init.
            betPreferenceStore.clear()
            initializePreference(action)
            // The flag check runs after the preference is written because it may replace that
            // preference. When blocked, the error is tagged with Exit rather than the init action.
            if (isFeatureFlipped()) {
                delegate?.get()?.error(action = KNBetAction.Exit, error = KNBetErrorHelper.getGameFeatureFlipped(gameType = gameType))
                return false
            }
        }
        return true
    }

    private fun isInitAction(action: KNBetAction) = action is KNBetAction.Init || action is KNBetAction.InitWithPreference

    /**
     * The mode is blocked only when both the online and the retail flags are flipped. If just the
     * current preference is flipped, the store is switched to currentPref.changePreference() and
     * false is returned. Example: preference ONLINE, online flipped, retail not flipped gives
     * false, and the store then holds ONLINE.changePreference().
     */
    private fun isFeatureFlipped() : Boolean {
        val isFeatureFlipped = betSpeedyModeWorker.let {
            it.isFeatureFlippedOnline() && it.isFeatureFlippedRetail()
        }
        val currentPref = betPreferenceStore.getBetPreference()
        if (!isFeatureFlipped && betSpeedyModeWorker.isFeatureFlipped(betPreference = currentPref)) {
            betPreferenceStore.updateBetPreference(currentPref.changePreference())
        }
        return isFeatureFlipped
    }

    /**
     * A plain Init always starts on ONLINE; InitWithPreference uses the preference carried by the
     * action.
     */
    private fun initializePreference(action: KNBetAction) {
        val betPreference = when {
            (action is KNBetAction.InitWithPreference) -> action.betPreference
            (action is KNBetAction.Init) -> KNBetPreferenceEnum.ONLINE
            else -> betPreferenceStore.getBetPreference()
        }

        betPreferenceStore.updateBetPreference(betPreference = betPreference)
    }

    private fun getModel(betConfig: KNBetStateConfigProxy, state: KNBetPreparationProxy): KNBetPreparationSpeedyModelProtocol = KNBetPreparationSpeedyModel(di = di, gameType = gameType, betConfig = betConfig, bet = state)

    /**
     * Init ignores the old state and sends the sequencer's initial updates instead of a diff.
     */
    private fun init(action: KNBetAction) {
        betSpeedyModeWorker.init { _, state, cfg ->
            delegate?.get()?.init(action = action, model = getModel(cfg, state), updates = betSpeedyUpdateSequencer.init())
        }
    }

    private fun changeBetPreference(action: KNBetAction.KNChangeBetPreference) {
        // The store is updated before dispatching, so the next init check or fetch sees the
        // preference the UI shows.
        betSpeedyModeWorker.changeBetPreference({ old, state, cfg ->
            betPreferenceStore.updateBetPreference(betPreference = state.betPreference)
            dispatchUpdate(action = action, betConfig = cfg, oldState = old, newState = state)
        }, {
            // The rejected preference value given by the worker goes into the error so the message
            // can name it.
            delegate?.get()?.error(action = action, error = KNBetErrorHelper.getBetPreferenceFeatureFlipped(gameType = gameType, betPreference = it))
        })
    }

    /**
     * On error the worker's value is handed to goToRalsaVia, not reported as an error.
     */
    private fun play() {
        // On success the recap gets the worker's oldState, read when the callback runs.
        betSpeedyModeWorker.play(onSuccess = {
            delegate?.get()?.goToRecap(betMode = betMode, oldState = betSpeedyModeWorker.oldState)
        }, onError = {
            delegate?.get()?.goToRalsaVia(it)
        })
    }

    private fun edit(action: KNBetAction.Edit) {
        // Only a success callback is given here, so this handler sends no error to the delegate.
        betSpeedyModeWorker.edit(action = action, true, onSuccess = { old, state, cfg ->
            dispatchUpdate(action = action, betConfig = cfg, oldState = old, newState = state)
        })
    }

    private fun flash(action: KNBetAction.KNGridAction.Flash) {
        // Flash, flashGroup and addFlash all report failures with the same apiFlash error for
        // their action.
        betSpeedyModeWorker.flash(action = action, onSuccess = { old, state, cfg ->
            dispatchUpdate(action = action, betConfig = cfg, oldState = old, newState = state)
        },
                onError = {
                    delegate?.get()?.error(action = action, error = KNBetErrorHelper.apiFlash)
                })
    }

    private fun flashGroup(action: KNBetAction.KNGridAction.FlashGroup) {
        // Same flow as flash, for a group of grid cells.
        betSpeedyModeWorker.flashGroup(action = action, onSuccess = { old, state, cfg ->
            dispatchUpdate(action = action, betConfig = cfg, oldState = old, newState = state)

        },
                onError = {
                    delegate?.get()?.error(action = action, error = KNBetErrorHelper.apiFlash)
                })
    }

    private fun addFlash(action: KNBetAction.KNGridAction.AddFlash) {
        // Same flow as flash; the config parameter is only named differently.
        betSpeedyModeWorker.addFlash(action = action, onSuccess = { old, state, config ->
            dispatchUpdate(action = action, betConfig = config, oldState = old, newState = state)
        },
                onError = {
                    delegate?.get()?.error(action = action, error = KNBetErrorHelper.apiFlash)
                })
    }
}
