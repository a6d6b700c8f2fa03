/*
 * Runs the bet recap screen. Incoming bet actions go through the mode worker's config fetch, then
 * to the internal steps: init, validateBet, betOptions, idleState and actionCancelled. Each step
 * asks betStateWorker for the next preparation state and passes it to the weakly held delegate
 * through dispatchUpdate. That call pairs a full recap model with the update steps from
 * betRecapModelUpdateSequencer. Validation runs in a fixed order: rejection check, authentication
 * feature flag, account authorization, JWT token, then the ESA worker call. Every failure is
 * turned into an error model before the state is moved to cancelled. displayOption is set by init
 * and read by every later dispatchUpdate, so init is expected to run before other updates.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.account.bet.data.KNAccountBetException
import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetWorkerProtocol
import fr.taltanix.appfdj.common.account.core.data.api.message
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRTGErrorEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.type
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getGridsSelectedNumbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleFavorite
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.betNone
import fr.taltanix.appfdj.common.bets.rtg.creation.extension.toKNBetRTGErrorEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNAbstractBetCreationUIInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorModelEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNAbstractBetRecapModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStorePersistenceEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetStateWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Workers are keyed by gameType, betMode and the RECAP page. The state worker is also keyed with
 * PERSISTENT store persistence, so it shares its store with any other worker built from the same
 * arguments.
 */
class KNBetRecapInteractor constructor(diProxyWrapper: KNDIProxyWrapper, override val gameType: KNGameTypeEnum, override val betMode: KNBetModeEnum) :
    KNAbstractBetCreationUIInteractor<KNBetAction, KNBetRecapInteractorDelegateProtocol>(diProxyWrapper), KNBetRecapInteractorProtocol {

    /**
     * Each `by di.instance` property is resolved from Kodein on first access, not at construction.
     * The arg passed selects a game-specific binding.
     */
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol by di.instance(arg = gameType)
    internal val betTrackingWorker: KNBetTrackingWorkerProtocol by di.instance(
        arg = KNBetTrackingWorker.KNArgs(gameType, betMode, KNBetPageEnum.RECAP)
    )
    private val betRecapModelUpdateSequencer: KNBetRecapModelUpdateSequencerProtocol by di.instance(arg = gameType)
    internal val catalogWorker: KNCatalogWorkerProtocol by di.instance()
    private val accountBetWorker: KNAccountBetWorkerProtocol by di.instance()
    /**
     * State machine for the recap. updateState(action, config) returns the next state, and all
     * state transitions below go through it.
     */
    internal val betStateWorker: KNBetStateWorkerProtocol by di.instance(
        arg = KNBetStateWorker.KNArgs(gameType, betMode, KNBetPageEnum.RECAP, KNBetStorePersistenceEnum.PERSISTENT)
    )
    private val betGridWorker: KNBetGridWorkerProtocol by di.instance(arg = gameType)
    internal val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()
    private val renvaVexWorker: KNRenvaVexWorkerProtocol by di.instance(arg = gameType)
    private val dateWorker: KNDateNowWorkerProtocol by di.instance()
    private val betRecapModeWorker: KNBetModeWorkerProtocol by di.instance(
        arg = KNBetModeWorker.KNArgs(gameType, betMode)
    )
    /**
     * Stays false until init runs. After that it holds whether the sequencer should show bet
     * options, and it is passed with every update.
     */
    private var displayOption = false
    /**
     * Set only in init; nothing here resets it.
     */
    private var isInitCalled = false

    /**
     * User-facing fallback text. It is used when a validation error code has no dedicated model,
     * or when no server error can be mapped at all.
     */
    private val validationErrorMessage = "En raison d'une erreur technique votre demande n'a pas pu aboutir. Vérifiez votre historique de jeux avant de réessayer."
    private val renvaVexESAWorker: KNRenvaVexESAWorkerProtocol by di.instance(arg = gameType)

    private val betConfigHelper: KNBetConfigHelperProtocol by di.instance()

    override val tag: String = "KNBetRecapInteractor"

    /**
     * Only bet validation is declared cancellable to the base class. Its meaning for other actions
     * is left to the base class.
     */
    override val cancellableActions: List<KClass<out KNBetAction>>
        get() {
            return listOf(
                KNBetAction.KNValidateBet::class
            )
        }

    /**
     * A new handler is built on each read. It only logs uncaught coroutine failures, using an
     * empty message when the throwable has none, and does not notify the delegate.
     */
    public override val exceptionHandler: CoroutineExceptionHandler
        get() {
            return CoroutineExceptionHandler { _, throwable ->
                logger.logError(tag, throwable.message.orEmpty(), throwable)
            }
        }

    /**
     * Read from the game config on every access rather than cached, so config changes are seen
     * right away.
     */
    override val maxGridsCount: Int
        get() {
            return betConfigHelper.getGameConfig(gameType).maxGrids
        }

    override fun manageAction(action: KNBetAction) {
        // The config handler fetches the state and routes the action by its type; config errors
        // are logged and reported against the pending action.
        manageAction(action) {
            betRecapModeWorker.fetchConfig(
                onSuccess = KNBetRecapInteractorManageActionConfigHandler(this@KNBetRecapInteractor, action),
                onError = KNBetRecapInteractorManageActionErrorHandler(this@KNBetRecapInteractor)
            )
        }
    }

    /**
     * The error reaches the delegate before the cancelled state is computed. The update then diffs
     * from the state passed in to the cancelled state.
     */
    internal suspend fun actionCancelled(
        action: KNBetAction,
        state: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>,
        error: KNErrorModelProtocol
    ) {
        logger.logDebug(tag, "action cancelled")
        delegate?.get()?.error(action, error)
        val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetCancelled, betConfig)
        dispatchUpdate(action, state, nextState, betConfig, drawAnnouncesConfig)
    }

    /**
     * Only success produces an update. The failure callback ignores all four of its arguments, so
     * a failed options change leaves the screen as it was.
     */
    internal fun betOptions(action: KNBetAction, drawAnnouncesConfig: List<KNDrawAnnounceProxy>) {
        betRecapModeWorker.betOptions(action, { oldState, newState, betConfig ->
            dispatchUpdate(action, oldState, newState, betConfig, drawAnnouncesConfig)
        }, { _, _, _, _ -> })
    }

    /**
     * If the delegate is gone, the safe call skips evaluating its arguments, so neither the model
     * nor the update sequence is built. The sequencer gets both states plus displayOption and
     * works out what changed.
     */
    internal fun dispatchUpdate(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>
    ) {
        delegate?.get()?.update(action,
            getModel(newState, betConfig, drawAnnouncesConfig),
            betRecapModelUpdateSequencer.update(action, oldState, newState, displayOption)
        )
    }

    /**
     * Maps a server error code to a user error model. Several codes share one model, for example
     * the five limit codes all give accountLimitsReached. Any unlisted code is logged with the
     * throwable and returns the generic model carrying validationErrorMessage; the return inside
     * that branch leaves the function directly.
     */
    private fun getErrorModel(errorEnum: KNBetRTGErrorEnum, error: Throwable): KNErrorModelProtocol {
        return when (errorEnum) {
            KNBetRTGErrorEnum.GAME_CLOSED,
            KNBetRTGErrorEnum.GAME_SUSPENDED -> KNBetErrorHelper.getGameNotAvailable(gameType)
            KNBetRTGErrorEnum.NOT_ENOUGH_MONEY -> KNBetErrorHelper.accountNotEnoughBetRetryable
            KNBetRTGErrorEnum.LIMIT_MAX_VALUE_EXCEEDED,
            KNBetRTGErrorEnum.LIMIT_MIN_VALUE_EXCEEDED,
            KNBetRTGErrorEnum.CANNOT_RELAX_LIMIT_MAX_COMP_PIW,
            KNBetRTGErrorEnum.USER_BUYIN_LIMIT_EXCEEDED,
            KNBetRTGErrorEnum.LIMIT_REACHED -> KNBetErrorHelper.accountLimitsReached
            KNBetRTGErrorEnum.LIMIT_HAS_NOT_BEEN_DEFINED -> KNBetErrorHelper.accountBetLimitRequired
            KNBetRTGErrorEnum.CAPPED_GRIDS -> KNBetErrorHelper.cappedGrids
            KNBetRTGErrorEnum.USER_ACTIVE_BLOCKING -> KNBetErrorHelper.accountBlocked
            KNBetRTGErrorEnum.USER_NOT_CONFIRMED -> KNBetErrorHelper.accountBlockedPerben
            KNBetRTGErrorEnum.EXISTING_SUBSCRIPTION -> KNBetErrorHelper.getJalvaRelAlreadyRegistered(gameType)
            KNBetRTGErrorEnum.DRAW_BREAK -> KNBetErrorHelper.drawInProgress
            KNBetRTGErrorEnum.SUBSCRIPTION_CLOSED -> KNBetErrorHelper.jalvaRelClosed
            KNBetRTGErrorEnum.INVALID_PACK_BET -> KNBetErrorHelper.multichancesClosed
            KNBetRTGErrorEnum.DAYEND -> KNBetErrorHelper.getDayEnd(gameType)
            KNBetRTGErrorEnum.DUPLICATE_TRANSACTION -> KNBetErrorHelper.getPendingGameSecurity(gameType)
            else -> {
                logger.logError(tag, "erreur validation PDJ", error)
                return KNBetErrorHelper.getGeneric(message = validationErrorMessage)
            }
        }
    }

    private fun getModel(
        state: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>
    ): KNBetRecapModelProtocol {
        // Factory priority is jalvaRel, then a multichances pack, then classic. The DI tag picks
        // which factory builds the model.
        return if (state.bet.jalvaRel) {
            // Every branch builds a fresh factory through di.direct with identical arguments. Only
            // the tag differs, and the tag decides the model layout.
            val factory: KNBetRecapModelFactoryProtocol = di.direct.instance(
                tag = "jalvarel",
                arg = KNAbstractBetRecapModelFactory.KNArgs(state, drawAnnouncesConfig, betConfig)
            )
            factory.getBetRecapModel()
        } else if (betMultichancesWorker.hasPack(state.bet.multichances)) {
            val factory: KNBetRecapModelFactoryProtocol = di.direct.instance(
                tag = "multichances",
                arg = KNAbstractBetRecapModelFactory.KNArgs(state, drawAnnouncesConfig, betConfig)
            )
            factory.getBetRecapModel()
        } else {
            val factory: KNBetRecapModelFactoryProtocol = di.direct.instance(
                tag = "classic",
                arg = KNAbstractBetRecapModelFactory.KNArgs(state, drawAnnouncesConfig, betConfig)
            )
            factory.getBetRecapModel()
        }
    }

    /**
     * Moves the state back to idle and dispatches the diff from the given state, without reporting
     * any error.
     */
    internal suspend fun idleState(
        action: KNBetAction,
        state: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>
    ) {
        val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetIdle, betConfig)
        dispatchUpdate(action, state, nextState, betConfig, drawAnnouncesConfig)
    }

    /**
     * Prepares the recap on screen entry. Favorites are re-marked, the bet status is reset via
     * betNone, and the result is stored before the delegate sees a model.
     */
    internal suspend fun init(action: KNBetAction, oldState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy, drawAnnouncesConfig: List<KNDrawAnnounceProxy>) {
        logger.logDebug(tag, "action init")
        // Favorites are fetched fresh and compared with the grids' currently selected numbers. The
        // resulting grids replace the old ones in a copied state.
        val newGrids = oldState.bet.grids.toggleFavorite(gameType,
            betGridWorker.fetchFavorites(), oldState.bet.grids.getGridsSelectedNumbers())
        val state = oldState.copy(
            bet = oldState.bet.copy(grids = newGrids)
        ).betNone()
        // The prepared state is stored first so that later updateState calls start from it.
        betStateWorker.updateState(state)

        logger.logDebug(tag, "init bet")
        // Options are shown only when no grid has one yet
        displayOption = state.bet.grids.none { it.option }
        isInitCalled = true
        // The sequencer is given the same state as both old and new, so its initial sequence
        // describes the state itself and not a change.
        delegate?.get()?.init(action,
            getModel(state, betConfig, drawAnnouncesConfig),
            betRecapModelUpdateSequencer.init(state, state)
        )
    }

    /**
     * The error id must be a KNBetErrorModelEnum or the cast throws. The error is reported under
     * the given action, which lets callers route it elsewhere, for example to credit or bet-limit
     * screens.
     */
    private fun manageAccountBlockingError(
        state: KNBetPreparationProxy,
        action: KNBetAction,
        error: KNErrorModelProtocol
    ) {
        betTrackingWorker.traceError(state.betPreference, error.id as KNBetErrorModelEnum)
        delegate?.get()?.error(action, error)
    }

    private suspend fun manageAccountError(
        action: KNBetAction.KNValidateBet,
        state: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>,
        accountVerify: KNAccountBetException
    ) {
        // failureType is a bit mask, and the branches are tested in order, so the first set bit
        // wins. For example, a mask with both the NOT_ENOUGH_PURSE and BLOCKED bits set is handled
        // only as a purse error. Only the not-connected case returns early; every other case falls
        // through to the cancelled-state dispatch below.
        when {
            (accountVerify.failureType and KNAccountBetException.KNFailureReason.USER_NO_CONNECTED.mask) != 0 -> {
                delegate?.get()?.logout()
                delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
                return
            }
            (accountVerify.failureType and KNAccountBetException.KNFailureReason.NOT_ENOUGH_PURSE.mask) != 0 -> {
                manageAccountBlockingError(state, KNBetAction.KNCredit.KNInit, KNBetErrorHelper.accountNotEnoughBetRetryable)
            }
            (accountVerify.failureType and KNAccountBetException.KNFailureReason.LIMIT_BET_UNINITIALIZED.mask) != 0 -> {
                manageAccountBlockingError(state, KNBetAction.KNBetLimit.KNInit, KNBetErrorHelper.accountBetLimitRequired)
            }

            /** Compte bloqué */
            (accountVerify.failureType and KNAccountBetException.KNFailureReason.BLOCKED.mask) != 0 -> {
                manageAccountBlockingError(state, action, KNBetErrorHelper.accountBlocked)
            }
            else -> {
                logger.logError(tag, "erreur vérification du compte", accountVerify)
                // A non-empty account error message is used as generic error text. A null or empty
                // message, or a null result from getGeneric(message), falls back to the default
                // generic model.
                val error: KNErrorModel = run {
                    val errorMessage = accountVerify.accountError?.message()?.takeIf { it.isNotEmpty() }
                    errorMessage?.let {
                        KNBetErrorHelper.getGeneric(message = it) ?: KNBetErrorHelper.getGeneric()
                    } ?: KNBetErrorHelper.getGeneric()
                }
                delegate?.get()?.error(action, error)
            }
        }

        // The diff starts from the state passed in, which validateBet supplies as the idle state,
        // and ends at cancelled.
        val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetCancelled, betConfig)
        dispatchUpdate(action, state, nextState, betConfig, drawAnnouncesConfig)
    }

    /**
     * On success the bet is sent and the delegate navigates to confirmation. Any handled failure
     * ends with an error shown and a cancelled-state update. Authentication failures instead log
     * out and restart with a new KNValidateBet, and leave the state unchanged.
     */
    internal suspend fun validateBet(
        action: KNBetAction.KNValidateBet,
        state: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy,
        drawAnnouncesConfig: List<KNDrawAnnounceProxy>
    ) {
        // Rejection depends on the in-progress flags logged here. A rejected action returns with
        // no delegate call and no state change.
        if (betStateWorker.actionMustBeRejected(state, action, betConfig)) {
            logger.logError(tag, "erreur validateBet actionMustBeRejected betInProgress: ${state.betInProgress} - betRequestInProgress: ${state.betRequestInProgress}", IllegalStateException())
            return
        }
        dateWorker.getDateNowStr()
        logger.logDebug(tag, "action validation")

        // Checked before any state change, so a disabled feature shows an error without moving the
        // bet into validation.
        if (!catalogWorker.get().account.feature.authenticationEnabled) {
            logger.logDebug(tag, "authentication FF")
            delegate?.get()?.error(action, KNBetErrorHelper.authenticationValidateBetFF)
            return
        }

        // The state moves into validation and is dispatched before the network calls, so progress
        // is shown while they run. Authorization uses the amount from the original state.
        val newState = betStateWorker.updateState(action, betConfig)
        dispatchUpdate(action, state, newState, betConfig, drawAnnouncesConfig)
        val accountVerify = accountBetWorker.isBetAuthorized(state.bet.amount)
        // On failure the error must be a KNAccountBetException. The idle state becomes the
        // starting point for manageAccountError's final cancelled dispatch.
        when (accountVerify) {
            is KNResult.KNFailure -> {
                val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetIdle, betConfig)
                val error: KNAccountBetException = accountVerify.error as KNAccountBetException
                manageAccountError(action, nextState, betConfig, drawAnnouncesConfig, error)
            }
            else -> {
                // The token is requested only after authorization succeeds.
                val accessToken = accountBetWorker.fetchJWTToken()
                when (accessToken) {
                    is KNResult.KNFailure -> {
                        when {
                            (accessToken.error as KNJWTTokenException).failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED -> {
                                delegate?.get()?.logout()
                                delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
                                return
                            }
                            else -> {
                                // The idle update here is not kept. The final dispatch diffs from
                                // newState, the validating state, to cancelled.
                                betStateWorker.updateState(KNBetAction.KNValidateBetIdle, betConfig)
                                if (!accountBetWorker.isConnected()) {
                                    delegate?.get()?.logout()
                                    delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
                                    return
                                }
                                logger.logError(tag, "erreur token", accessToken.error)
                                val error: KNErrorModel = KNBetErrorHelper.getGeneric()
                                delegate?.get()?.error(action, error)

                                val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetCancelled, betConfig)
                                dispatchUpdate(action, newState, nextState, betConfig, drawAnnouncesConfig)
                            }
                        }
                    }
                    else -> {
                        // The sent-to-server state supplies the request UUID and the bet that are
                        // submitted, so they match the stored state.
                        val sentToServerState = betStateWorker.updateState(KNBetAction.KNValidateBetSendedToServer, betConfig)
                        /** Create bet */
                        val validation = renvaVexESAWorker.validateBet(
                            sentToServerState.betRequestUUID,
                            (accessToken as KNResult.KNSuccess<String>).value,
                            sentToServerState.bet,
                            betConfig
                        )
                        when (validation) {
                            is KNResult.KNSuccess -> {
                                // The success value must be a KNCaldaRioProxyWrapper. Stored
                                // states are cleared before the purse refresh and the confirm
                                // navigation.
                                val endState = validation.value as KNCaldaRioProxyWrapper
                                betStateWorker.clearStates()

                                /** refresh purse */
                                delegate?.get()?.refreshPurse()

                                /** Go to confirm bet */
                                delegate?.get()?.goToConfirm(endState)
                            }
                            is KNResult.KNFailure -> {
                                val failure = validation.error as KNBetException
                                // A cancelled coroutine with no failure type is only logged. The
                                // state, the error display and tracking are all left untouched.
                                if (failure.cause is CancellationException && failure.failureType == null) {
                                    logger.logError(tag, "erreur validation PDJ CancellationException", failure)
                                    return
                                }
                                // Computed before branching. It is the bet preference source for
                                // tracking and the starting point of the final cancelled dispatch.
                                val cancelledState = betStateWorker.updateState(KNBetAction.KNValidateBetIdle, betConfig)
                                when {
                                    failure.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED -> {
                                        delegate?.get()?.logout()
                                        delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
                                        return
                                    }
                                    else -> {
                                        logger.logError(tag, "erreur validation PDJ", failure)
                                        // The error type from betError is tried first, and
                                        // INVALID_TOKEN sends the user to authentication. Because
                                        // getErrorModel never returns null, the fallback runs only
                                        // when betError or its type is null. In that case the ESA
                                        // error is mapped instead, for example to DAYEND, giving
                                        // getDayEnd(gameType); if nothing maps, the generic model
                                        // with validationErrorMessage is used.
                                        val errorModel = with(failure.betError?.type()) {
                                            if (this == KNBetRTGErrorEnum.INVALID_TOKEN) {
                                                delegate?.get()?.logout()
                                                delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
                                                return
                                            }
                                            this?.let { type -> getErrorModel(type, failure) }
                                        } ?: run {
                                            val esaError = failure.betEsaError
                                            esaError?.toKNBetRTGErrorEnum()?.let { type -> getErrorModel(type, failure) }
                                                ?: KNBetErrorHelper.getGeneric(message = validationErrorMessage)
                                        }
                                        // The model id must be a KNBetErrorModelEnum for this cast
                                        // to succeed.
                                        betTrackingWorker.traceError(cancelledState.betPreference, errorModel.id as KNBetErrorModelEnum)
                                        // If the error model's positiveRoute is a bet action, the
                                        // error is reported under it. Otherwise it falls back to
                                        // the validate action.
                                        delegate?.get()?.error((errorModel.positiveRoute as? KNBetAction) ?: action, errorModel)
                                    }
                                }
                                // Reached for every non-authentication failure, and moves the bet
                                // from idle to cancelled for display.
                                val nextState = betStateWorker.updateState(KNBetAction.KNValidateBetCancelled, betConfig)
                                dispatchUpdate(action, cancelledState, nextState, betConfig, drawAnnouncesConfig)
                            }
                        }
                    }
                }
            }
        }
    }
}
