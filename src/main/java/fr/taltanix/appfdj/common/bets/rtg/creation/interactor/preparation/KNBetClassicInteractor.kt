/*
 * Drives the classic-mode bet preparation screen. Each incoming KNBetAction is first screened by
 * canDisplayBet, which handles exit and, for init-like actions, resets the bet preference, picks a
 * new one and checks feature flipping. An action that passes waits for the mode worker's config,
 * then the matching method hands it to betClassicModeWorker, whose callbacks supply the old state,
 * new state and config. These go through dispatchInit or dispatchUpdate, which build a fresh
 * preparation model and a sequencer result on the main coroutine scope and pass both to the
 * delegate. Error callbacks instead launch notify calls or task objects on the same scope.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNAbstractBetCreationUIInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.isInit
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.changePreference
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.kodein.di.instance
import kotlin.reflect.KClass

class KNBetClassicInteractor(diProxyWrapper: KNDIProxyWrapper, override val gameType: KNGameTypeEnum) :
    KNAbstractBetCreationUIInteractor<KNBetAction, KNBetClassicInteractorDelegateProtocol>(diProxyWrapper),
    KNBetClassicInteractorProtocol {
    /**
     * Fixed to CLASSIC. It is the DI argument that selects the preference store and is part of
     * both worker arguments, so every dependency here is resolved for classic mode.
     */
    val betMode: KNBetModeEnum = KNBetModeEnum.CLASSIC
    /**
     * The getter builds a new list on each read, naming the five action classes reported as
     * cancellable.
     */
    override val cancellableActions: List<KClass<out KNBetAction>>
        get() = listOf(
            KNBetAction.KNGridAction.Flash::class,
            KNBetAction.KNGridAction.FlashMultiple::class,
            KNBetAction.KNLastBetAction.Click::class,
            KNBetAction.KNOpenFavorites::class,
            KNBetAction.KNOpenFlashMultiple::class,
        )
    /**
     * A new handler is created on each read and does nothing with the exception it receives, so a
     * coroutine launched with it that throws ends without reaching the delegate.
     */
    public override val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, _ -> }
    override val tag: String = "KNBetClassicModeInteractor"

    /**
     * Resolved from DI on first use and keyed by betMode. It carries the current preference
     * between canDisplayBet, changeBetPreference and isFeatureFlipped.
     */
    private val betPreferenceStore: KNBetPreferenceStoreProtocol by di.instance(arg = betMode)

    /**
     * Both workers are built for this gameType in classic mode, and tracking is pinned to the
     * PREPARATION page.
     */
    internal val betClassicModeWorker: KNBetModeWorkerProtocol by di.instance(arg = KNBetModeWorker.KNArgs(gameType, betMode))
    internal val betTrackingWorker: KNBetTrackingWorkerProtocol by di.instance(arg = KNBetTrackingWorker.KNArgs(gameType, betMode, KNBetPageEnum.PREPARATION))

    /**
     * Keyed by gameType only. Its init and update results go to the delegate alongside each model.
     */
    private val betClassicModelUpdateSequencer: KNBetClassicModelUpdateSequencerProtocol by di.instance(arg = gameType)

    internal val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()

    /**
     * An action rejected by canDisplayBet never reaches the config fetch, so an exit or a flipped
     * game triggers no worker call.
     */
    override fun manageAction(action: KNBetAction) {
        if (canDisplayBet(action)) {
            manageAction(action) {
                // Every action waits for the config; a failure to load it is reported with the
                // pending action.
                betClassicModeWorker.fetchConfig(action.isInit, ManageActionConfigHandler(this@KNBetClassicInteractor, action), ManageActionConfigErrorHandler(this@KNBetClassicInteractor))
            }
        }
    }

    /**
     * Returns false to stop an action and has side effects either way: Exit calls the delegate's
     * exit, and an init-like action clears the store and picks a preference before the flip check.
     * The clear has to come first because initializePreference may read the store back. When the
     * game is flipped, the error is tied to Exit and the action is dropped.
     */
    private fun canDisplayBet(action: KNBetAction): Boolean {
        return when {
            action is KNBetAction.Exit -> {
                delegate?.get()?.exit()
                false
            }
            isInitAction(action) -> {
                betPreferenceStore.clear()
                initializePreference(action)
                if (isFeatureFlipped()) {
                    delegate?.get()?.error(KNBetAction.Exit, KNBetErrorHelper.getGameFeatureFlipped(gameType))
                    false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    /**
     * The model and sequencer result are computed inside the launched coroutine, so both run on
     * the main scope. With no delegate, the launch does nothing.
     */
    private fun dispatchInit(
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) {
        mainCoroutineScope.launch(exceptionHandler) {
            delegate?.get()?.init(action, getModel(betConfig, newState), betClassicModelUpdateSequencer.init(oldState, newState))
        }
    }

    /**
     * Unlike dispatchInit, this also passes the action to the sequencer's update along with both
     * states.
     */
    internal fun dispatchUpdate(
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ) {
        mainCoroutineScope.launch(exceptionHandler) {
            delegate?.get()?.update(action, getModel(betConfig, newState), betClassicModelUpdateSequencer.update(action, oldState, newState))
        }
    }

    /**
     * A new model is built on every dispatch from the DI container, gameType, config and the state
     * being shown; nothing is cached.
     */
    private fun getModel(
        betConfig: KNBetStateConfigProxy,
        state: KNBetPreparationProxy
    ): KNBetPreparationClassicModelProtocol {
        return KNBetPreparationClassicModel(di, gameType, betConfig, state)
    }

    /**
     * init, initWithPeriod, initWithDemat and replay end in dispatchInit, while every other worker
     * success callback here ends in dispatchUpdate.
     */
    internal fun init(action: KNBetAction) {
        betClassicModeWorker.init { oldState, newState, betConfig ->
            dispatchInit(action, betConfig, oldState, newState)
        }
    }

    internal fun initWithPeriod(action: KNBetAction.InitWithPeriod) {
        betClassicModeWorker.initWithPeriod(action.periodDrawMasks) { oldState, newState, betConfig ->
            dispatchInit(action, betConfig, oldState, newState)
        }
    }

    internal fun initWithDemat(action: KNBetAction.InitWithDemat) {
        betClassicModeWorker.initWithDemat(action.bet, action.creationType) { oldState, newState, betConfig ->
            dispatchInit(action, betConfig, oldState, newState)
        }
    }

    /**
     * The new preference is written to the store before the update is dispatched. When the worker
     * rejects the preference, the delegate's error call carries this action and the rejected
     * preference.
     */
    internal fun changeBetPreference(action: KNBetAction.KNChangeBetPreference) {
        betClassicModeWorker.changeBetPreference( { oldState, newState, betConfig ->
            betPreferenceStore.updateBetPreference(newState.betPreference)
            dispatchUpdate(action, betConfig, oldState, newState)
        }) { betPreference ->
            delegate?.get()?.error(action, KNBetErrorHelper.getBetPreferenceFeatureFlipped(gameType, betPreference))
        }
    }

    internal fun betOptions(action: KNBetAction) {
        betClassicModeWorker.betOptions(action, { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }, { incompatibility, incompatibilities, oldState, betConfig ->
            mainCoroutineScope.launch(exceptionHandler) {
                // The option acted on and the options it excludes are reported against the pending
                // action.
                notifyBetOptionsIncompatibility(incompatibility, incompatibilities)
            }
            // On an incompatibility, the state is left as it was. oldState is passed as both old
            // and new, so the delegate gets a rebuilt, unchanged model next to the incompatibility
            // notice.
            dispatchUpdate(action, betConfig, oldState, oldState)
        })
    }

    internal fun edit(action: KNBetAction.Edit) {
        betClassicModeWorker.edit(action, true) { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }
    }

    internal fun editWithBet(action: KNBetAction.EditWithBet) {
        betClassicModeWorker.editWithBet(action.bet, action.creationType) { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }
    }

    internal fun flash(action: KNBetAction.KNGridAction.Flash) {
        betClassicModeWorker.flash(action, { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }, {
            mainCoroutineScope.launch(exceptionHandler) { notifyApiFlashError() }
        })
    }

    internal fun flashMultiple(action: KNBetAction.KNGridAction.FlashMultiple) {
        betClassicModeWorker.flashMultiple(action, { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }, {
            // KENO reuses the single-flash error model, and every other game gets the
            // multiple-flash one.
            val model: KNErrorModel = if (gameType == KNGameTypeEnum.KENO) KNBetErrorHelper.apiFlash else KNBetErrorHelper.apiFlashMultiple
            mainCoroutineScope.launch(exceptionHandler) { notifyError(model) }
        })
    }

    internal fun play() {
        // The first callback opens the recap, and the second passes its demat on to the
        // ralsaVia screen.
        betClassicModeWorker.play({
            mainCoroutineScope.launch(exceptionHandler) { PlayGoToRecapTask(this@KNBetClassicInteractor).execute() }
        }) {
            mainCoroutineScope.launch(exceptionHandler) { PlayGoToRalsaViaTask(this@KNBetClassicInteractor, it).execute() }
        }
    }

    /**
     * A successful replay is dispatched as an init, not an update. KNReplay is also one of the
     * actions that clear the preference store in canDisplayBet.
     */
    internal fun replay(action: KNBetAction.KNReplay) {
        betClassicModeWorker.replay(action.id, { oldState, newState, betConfig ->
            dispatchInit(action, betConfig, oldState, newState)
        }, {
            // Authentication and generic replay failures show different error models.
            mainCoroutineScope.launch(exceptionHandler) { ReplayAuthenticationErrorTask(this@KNBetClassicInteractor).execute() }
        }, {
            mainCoroutineScope.launch(exceptionHandler) { ReplayGenericErrorTask(this@KNBetClassicInteractor).execute() }
        })
    }

    internal fun authenticationCancelled(action: KNBetAction.KNAuthenticationCancelled) {
        betClassicModeWorker.authenticationCancelled { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
            // The error is reported against KNPlay rather than the incoming action, and it is
            // launched after the update dispatch.
            mainCoroutineScope.launch(exceptionHandler) { delegate?.get()?.error(KNBetAction.KNPlay, KNBetErrorHelper.authenticationValidateBetCancelled) }
        }
    }

    /**
     * Unlike the other callbacks, the first one calls the delegate directly instead of launching
     * on the main scope.
     */
    internal suspend fun fetchLastBet(action: KNBetAction.KNLastBetAction.Click) {
        // Six outcomes, each mapped to its own delegate call: a fetch request, a state update, a
        // flipped authentication, a required authentication, no last bet, and an API error.
        betClassicModeWorker.fetchLastBet(action, { delegate?.get()?.fetchLastBet() }, { oldState, newState, betConfig ->
            dispatchUpdate(action, betConfig, oldState, newState)
        }, {
            mainCoroutineScope.launch(exceptionHandler) { notifyAuthenticationLastBetFailure() }
        }, {
            mainCoroutineScope.launch(exceptionHandler) { notifyLogoutAndAuthenticate() }
        }, {
            mainCoroutineScope.launch(exceptionHandler) { notifyNoLastBet() }
        }, {
            mainCoroutineScope.launch(exceptionHandler) { notifyApiLastBetError() }
        })
    }

    /**
     * Branch order matters: AMIGO always gets RETAIL, even for an init that carries its own
     * preference. Edit, EditWithBet and KNReplay match none of the typed branches and fall through
     * to the store. canDisplayBet has just cleared that store, so they get whatever
     * getBetPreference returns after a clear.
     */
    private fun initializePreference(action: KNBetAction) {
        val betPreference = when {
            gameType == KNGameTypeEnum.AMIGO -> KNBetPreferenceEnum.RETAIL
            action is KNBetAction.InitWithPreference -> action.betPreference
            action is KNBetAction.InitWithPeriod -> action.betPreference
            action is KNBetAction.Init -> KNBetPreferenceEnum.ONLINE
            action is KNBetAction.InitWithDemat -> KNBetPreferenceEnum.RETAIL
            else -> betPreferenceStore.getBetPreference()
        }
        betPreferenceStore.updateBetPreference(betPreference)
    }

    /**
     * The local flag is true only when both online and retail are flipped, and then the result is
     * true. If just the current preference is flipped, the store is set to
     * betPreference.changePreference() and false is returned. Example: online flipped, retail not,
     * stored ONLINE stores ONLINE.changePreference() and returns false, while both flipped returns
     * true with the store untouched.
     */
    private fun isFeatureFlipped(): Boolean {
        val isFeatureFlippedOnline = betClassicModeWorker.isFeatureFlippedOnline() && betClassicModeWorker.isFeatureFlippedRetail()
        val betPreference = betPreferenceStore.getBetPreference()
        if (!isFeatureFlippedOnline && betClassicModeWorker.isFeatureFlipped(betPreference)) {
            betPreferenceStore.updateBetPreference(betPreference.changePreference())
            return false
        }
        return isFeatureFlippedOnline
    }

    /**
     * Seven action types count as init here, including Edit, EditWithBet and KNReplay, so these
     * also reset the preference and go through the flip check.
     */
    private fun isInitAction(action: KNBetAction): Boolean {
        return when (action) {
            is KNBetAction.InitWithPreference,
            is KNBetAction.InitWithPeriod,
            is KNBetAction.InitWithDemat,
            is KNBetAction.Init,
            is KNBetAction.Edit,
            is KNBetAction.EditWithBet,
            is KNBetAction.KNReplay -> true
            else -> false
        }
    }
}
