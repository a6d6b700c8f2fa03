/*
 * Runs the bet-preparation flow for one game type: each operation launches a coroutine on a
 * main-dispatcher scope, reads the current prepared state from betStateWorker, applies one or more
 * actions to it and passes the old state, new state and config to a caller callback. fetchConfig
 * must succeed before any other call, because it is the only place that assigns the lateinit
 * betConfig that every other path reads. Flash requests first publish a loading state, then call
 * the flash worker and publish either a success or an error state. Each kind of flash keeps its
 * own Job, so a new request cancels only the earlier one of the same kind. Availability checks
 * read feature flags from the catalog.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetDematMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.applyCreationType as applyGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSelectedGrid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.applyCreationType as applyPreparationCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.extractIncompatibilities
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNLastBetWrapper
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.changePreference
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.KNResult.KNFailure
import fr.taltanix.appfdj.common.core.utils.KNResult.KNSuccess
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Holds no prepared state of its own besides betConfig and nextDrawsEuml; every read or write of
 * the bet goes through betStateWorker together with betConfig.
 */
internal class KNBetModeWorker(
    private val gameType: KNGameTypeEnum,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val accountWorker: KNAccountWorkerProtocol,
    private val betConfigWorker: KNBetConfigWorkerProtocol,
    private val betStateWorker: KNBetStateWorkerProtocol,
    private val mineTiaWorker: KNMineTiaWorkerProtocol,
    private val betFlashWorker: KNBetFlashWorkerProtocol,
    private val betDematMapper: KNBetDematMapperProtocol,
    private val betStateConfigStore: KNBetStateConfigStoreProtocol,
    private val betMapper: KNBetMapperProtocol
) : KNBetModeWorkerProtocol {

    /**
     * Assigned only in the success branch of fetchConfig; reading it, directly or through
     * oldState, before that throws UninitializedPropertyAccessException.
     */
    lateinit var betConfig: KNBetStateConfigProxy

    /**
     * Set together with betConfig from the fetched config's nextDraws, and stays null until a
     * fetch succeeds.
     */
    private var nextDrawsEuml: List<KNDrawAnnounceProxy>? = null

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the scope, so later
     * launches and the other flash jobs still run.
     */
    private val mainCoroutineScope: CoroutineScope = CoroutineScope(MainDispatcher + SupervisorJob())

    /**
     * The four job fields each belong to one flash kind; each is cancelled just before its
     * replacement is launched, so only the latest request of that kind goes on to publish a
     * result.
     */
    private var flashJob: Job? = null

    private var addFlashJob: Job? = null

    private var flashMultipleJob: Job? = null

    private var flashGroupJob: Job? = null

    /**
     * A getter rather than a stored value, so each access fetches the state afresh; methods copy
     * it into a local before updating so they keep a true "before" snapshot.
     */
    override val oldState: KNBetPreparationProxy get() = betStateWorker.fetchState(betConfig)

    /**
     * The stored state carrying this bet. The bet model holds no gratuity field, so the reset keeps
     * the bet as it is and only re-stores it.
     */
    private fun KNBetProxy.createGratuityResetAction(): KNBetPreparationProxy = oldState.copy(bet = this)

    /**
     * Value-style key comparing gameType and betMode.
     */
    class KNArgs(val gameType: KNGameTypeEnum, val betMode: KNBetModeEnum) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNArgs) return false
            if (gameType != other.gameType) return false
            return betMode == other.betMode
        }

        // Combines the two hashes as gameType * 31 + betMode; for example, hashes 2 and 5 give 2 *
        // 31 + 5 = 67, which is consistent with equals.
        override fun hashCode(): Int = gameType.hashCode() * 31 + betMode.hashCode()

        override fun toString(): String = "KNArgs(gameType=$gameType, betMode=$betMode)"
    }

    /**
     * Resets the stored state and hands the same reset state as both old and new; the trailing let
     * {} drops the launched Job so the function returns Unit.
     */
    override fun init(
        init: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ): Unit = mainCoroutineScope.launch {
        val oldState = betStateWorker.resetState(betConfig)
        init(oldState, oldState, betConfig)
    }.let {}

    /**
     * The two resets run in order; the callback receives the plain reset as the old state and the
     * period-based reset, built from periodDrawMasks, as the new state.
     */
    override fun initWithPeriod(
        periodDrawMasks: Int,
        init: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = betStateWorker.resetState(betConfig)
            val newState = betStateWorker.resetStateWithPeriod(periodDrawMasks, betConfig)
            init(oldState, newState, betConfig)
        }
    }

    /**
     * Builds the new state in steps: a reset from the demat, the creation type applied and stored,
     * then the favorites update, then one more updateState pass whose result is what init
     * receives.
     */
    override fun initWithDemat(
        betDemat: KNBetRecapDemat,
        creationType: KNBetGridCreationType,
        init: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = betStateWorker.resetState(betConfig)
            val newState = betStateWorker.resetState(betDemat, betConfig)
            // The creation-package applyCreationType is imported under an alias because the core
            // proxy package has a function with the same name, used for grid lists in editWithBet.
            val newStateCreation = betStateWorker.updateState(newState.applyPreparationCreationType(creationType))
            val newStateWithFavorites = betStateWorker.updateFavoritesState(newStateCreation)
            val newStateWithPrice = betStateWorker.updateState(newStateWithFavorites)
            init(oldState, newStateWithPrice, betConfig)
        }
    }

    override fun edit(
        action: KNBetAction.Edit,
        fromPrepaScreen: Boolean,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            // Captured before either update, so update receives the state as it was before both
            // steps.
            val oldState = this@KNBetModeWorker.oldState
            // The KNJalvaRelRuleClick(false) step runs before the edit. Its returned state is not
            // passed to update; only the state after the edit action is.
            betStateWorker.updateState(KNBetAction.KNSubscriptionAction.KNJalvaRelRuleClick(false), betConfig, fromPrepaScreen)
            val newState = betStateWorker.updateState(action, betConfig, fromPrepaScreen)
            update(oldState, newState, betConfig)
        }
    }

    override fun editWithBet(
        bet: KNBetRecapDemat,
        creationType: KNBetGridCreationType,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = this@KNBetModeWorker.oldState
            // Grids that are null become an empty list before the creation type is applied, so a
            // bet without grids still goes through the same path.
            val betDetail = bet.betDetail.copy(
                grids = (bet.betDetail.grids ?: emptyList()).applyGridCreationType(creationType)
            )
            val demat = bet.copy(betDetail = betDetail)
            val newState = betStateWorker.updateState(demat, betConfig)
            val newStateWithFavorites = betStateWorker.updateFavoritesState(newState)
            val newStateWithPrice = betStateWorker.updateState(newStateWithFavorites)
            update(oldState, newStateWithPrice, betConfig)
        }
    }

    /**
     * Synchronous check with no coroutine: it reads the current state and asks betStateWorker
     * whether this action is refused in that state.
     */
    override fun actionMustBeRejected(action: KNBetAction): Boolean =
        betStateWorker.run {
            val state = fetchState(betConfig)
            actionMustBeRejected(state, action, betConfig)
        }

    override fun isFeatureFlipped(betPreference: KNBetPreferenceEnum): Boolean {
        // The when covers both preference values, so a new enum value would force a branch to be
        // added here.
        return when (betPreference) {
            KNBetPreferenceEnum.ONLINE -> isFeatureFlippedOnline()
            KNBetPreferenceEnum.RETAIL -> isFeatureFlippedRetail()
        }
    }

    // True when online betting is unavailable for this game type
    override fun isFeatureFlippedOnline(): Boolean {
        // Every loto-universe type shares the loto flags. A game counts as flipped unless both the
        // channel flag and the game's own enabled flag are true; for example, lotoEnabled true but
        // loto.feature.enabled false gives true.
        return if (gameType.isLotoUniverse()) {
            !(catalogWorker.get().bet.feature.online.lotoEnabled && catalogWorker.get().games.loto.feature.enabled)
        } else when (gameType) {
            KNGameTypeEnum.EUROMILLIONS -> !(catalogWorker.get().bet.feature.online.euromillionsEnabled && catalogWorker.get().games.euromillions.feature.enabled)
            KNGameTypeEnum.KENO -> !(catalogWorker.get().bet.feature.online.kenoEnabled && catalogWorker.get().games.keno.feature.enabled)
            KNGameTypeEnum.EURODREAMS -> !(catalogWorker.get().bet.feature.online.eurodreamsEnabled && catalogWorker.get().games.eurodreams.feature.enabled)
            else -> true
        }
    }

    // True when retail betting is unavailable for this game type
    override fun isFeatureFlippedRetail(): Boolean {
        return if (gameType.isLotoUniverse()) {
            !(catalogWorker.get().bet.feature.retail.lotoEnabled && catalogWorker.get().games.loto.feature.enabled)
        } else when (gameType) {
            KNGameTypeEnum.EUROMILLIONS -> !(catalogWorker.get().bet.feature.retail.euromillionsEnabled && catalogWorker.get().games.euromillions.feature.enabled)
            KNGameTypeEnum.KENO -> !(catalogWorker.get().bet.feature.retail.kenoEnabled && catalogWorker.get().games.keno.feature.enabled)
            KNGameTypeEnum.AMIGO -> !(catalogWorker.get().bet.feature.retail.amigoEnabled && catalogWorker.get().games.amigo.feature.enabled)
            KNGameTypeEnum.EURODREAMS -> !(catalogWorker.get().bet.feature.retail.eurodreamsEnabled && catalogWorker.get().games.eurodreams.feature.enabled)
            else -> true
        }
    }

    override fun changeBetPreference(
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        betPreferenceFF: (KNBetPreferenceEnum) -> Unit,
    ) {
        // Read synchronously, before any coroutine starts, so the flip check below and the
        // callback both use the same snapshot.
        val oldState = this@KNBetModeWorker.oldState

        val newPreference = oldState.betPreference.changePreference()
        // When the other preference is unavailable, betPreferenceFF is told which one, and no
        // state change is launched.
        if (isFeatureFlipped(newPreference)) {
            betPreferenceFF(newPreference)
            return
        }

        mainCoroutineScope.launch {
            val newState = betStateWorker.updateBetPreference(newPreference, betConfig, oldState)
            // Switching to RETAIL re-stores the bet through createGratuityResetAction, which
            // copies the freshly fetched stored state with this bet; switching to ONLINE passes on
            // the updated state unchanged.
            val newStateResetViewIfNeeded = if (newPreference == KNBetPreferenceEnum.RETAIL) {
                betStateWorker.updateState(newState.bet.createGratuityResetAction())
            } else {
                newState
            }
            update(oldState, newStateResetViewIfNeeded, betConfig)
        }
    }

    override fun fetchConfig(
        reset: Boolean,
        success: (KNBetConfigWrapper) -> Unit,
        error: (Throwable) -> Unit,
    ) {
        mainCoroutineScope.launch {
            when (val configResult = betConfigWorker.fetchConfig(reset)) {
                is KNSuccess -> configResult.value.let {
                    // betConfig is assigned before success runs, so the callback can safely start
                    // any other operation of this worker.
                    betConfig = it.betConfig
                    nextDrawsEuml = it.betConfig.nextDraws
                    success(it)
                }

                is KNFailure -> {
                    // On failure betConfig keeps its previous value, or stays uninitialized if no
                    // fetch has succeeded yet.
                    error(configResult.error)
                }
            }
        }
    }

    override fun defaultAction(
        action: KNBetAction,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        jalvaRel: () -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = this@KNBetModeWorker.oldState
            val newState = betStateWorker.updateState(action, betConfig)
            // jalvaRel fires only on a false-to-true transition of subscription.jalvaRel, and before
            // update is called.
            if (!oldState.bet.subscription.jalvaRel && newState.bet.subscription.jalvaRel) {
                jalvaRel()
            }
            update(oldState, newState, betConfig)
        }
    }

    /**
     * Applies KNValidateBetCancelled to the current state and reports the before and after states.
     */
    override fun authenticationCancelled(
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = this@KNBetModeWorker.oldState
            val newState = betStateWorker.updateState(KNBetAction.KNValidateBetCancelled, betConfig)
            update(oldState, newState, betConfig)
        }
    }

    /**
     * Although declared suspend, only the catalog check runs in the caller's coroutine; the rest
     * is launched, so the function returns before the last bet is loaded.
     */
    override suspend fun fetchLastBet(
        action: KNBetAction.KNLastBetAction.Click,
        lastBet: suspend () -> KNLastBetWrapper?,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        authenticationFF: () -> Unit,
        authenticationRequired: () -> Unit,
        noLastBet: () -> Unit,
        error: () -> Unit
    ) {
        if (catalogWorker.get().account.feature.authenticationEnabled.not()) {
            authenticationFF()
            return
        }

        mainCoroutineScope.launch {
            // Connection is checked inside the coroutine, after the authentication feature check,
            // and returns before any loading state is published.
            if (accountWorker.isConnected.not()) {
                authenticationRequired()
                return@launch
            }

            val oldState = betStateWorker.fetchState(betConfig)
            // The click action produces the loading state, which is published first and then
            // serves as the old state for the final update.
            val stateWithLoading = betStateWorker.updateState(action, betConfig)
            update(oldState, stateWithLoading, betConfig)

            val result: KNResult<KNBetPreparationProxy, Throwable> = lastBet()
                .let {
                    when {
                        // A null wrapper or an API error gives a generic failure. A present bet is
                        // first turned into a reset state, and its bet is then applied as Success.
                        // With no bet, a NO_DATA failure results only when noLastBet is set.
                        it == null || it.apiError -> KNResult.failure(
                            KNBetException.KNLastMineTiaException()
                        )

                        else -> it.bet?.let {
                            val stateReset = betStateWorker.resetState(it, betConfig)
                            KNSuccess(
                                betStateWorker.updateState(
                                    KNBetAction.KNLastBetAction.Success(stateReset.bet),
                                    betConfig
                                )
                            )
                        } ?: run {
                            when {
                                it.noLastBet -> KNResult.failure(
                                    KNBetException.KNLastMineTiaException(failureType = KNFailureTypeEnum.NO_DATA)
                                )

                                else -> KNResult.failure(KNBetException.KNLastMineTiaException())
                            }
                        }
                    }
                }

            when (result) {
                is KNSuccess -> update(stateWithLoading, result.value, betConfig)
                is KNFailure -> {
                    // Every failure built above is a KNLastMineTiaException, so this cast holds
                    // for them.
                    val e = result.error as KNBetException.KNLastMineTiaException

                    // When the cause is a CancellationException, the method returns silently and
                    // the loading state stays as the last one sent.
                    if (e.cause is CancellationException) return@launch

                    // An AUTHENTICATION_REQUIRED failure leaves the loading state in place and
                    // calls only authenticationRequired.
                    if (e.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        authenticationRequired()
                        return@launch
                    }

                    // Any other failure publishes the Error state first, then calls noLastBet for
                    // NO_DATA or error for everything else.
                    update(stateWithLoading, betStateWorker.updateState(KNBetAction.KNLastBetAction.Error, betConfig), betConfig)

                    if (e.failureType == KNFailureTypeEnum.NO_DATA) noLastBet() else error()
                }
            }
        }
    }

    override fun flash(
        action: KNBetAction.KNGridAction.Flash,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        error: () -> Unit
    ) {
        // Cancelling the previous flash job before the new launch means only the latest flash can
        // publish its result.
        flashJob?.cancel()
        flashJob = mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            val newState = betStateWorker.updateState(action, betConfig)
            update(oldState, newState, betConfig)

            // The grid is taken from the state after the Flash action, while FlashSuccess is
            // tagged with action.grid.id.
            val selectedGrid = newState.bet.getSelectedGrid()
            val flashResult = betFlashWorker.fetchSingleFlash(selectedGrid)
            // The try covers building the success state, so a KNFlashException thrown by
            // updateState also becomes a failure; other exception types are not caught.
            val result: KNResult<KNBetPreparationProxy, Throwable> = try {
                when (flashResult) {
                    is KNResult.KNSuccess -> KNSuccess(
                        betStateWorker.updateState(
                            KNBetAction.KNGridAction.FlashSuccess(
                                gridId = action.grid.id,
                                balls = flashResult.value,
                            ), betConfig
                        )
                    )

                    is KNResult.KNFailure -> KNFailure(flashResult.error)
                }
            } catch (e: KNBetException.KNFlashException) {
                KNResult.failure(e)
            }

            when (result) {
                is KNSuccess -> update(newState, result.value, betConfig)
                is KNFailure -> {
                    // This cast expects a KNFlashException, which is what the catch above yields;
                    // a failure of another type from fetchSingleFlash throws here instead of
                    // reaching error.
                    if ((result.error as KNBetException.KNFlashException).cause is CancellationException) return@launch

                    // The error state is published with the loading state as old before the error
                    // callback runs.
                    update(newState, betStateWorker.updateState(
                        KNBetAction.KNGridAction.FlashError(
                            gridId = action.grid.id,
                        ), betConfig
                    ), betConfig)

                    error()
                }
            }
        }
    }

    override fun flashGroup(
        action: KNBetAction.KNGridAction.FlashGroup,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        error: () -> Unit
    ) {
        flashGroupJob?.cancel()
        flashGroupJob = mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            val newState = betStateWorker.updateState(action, betConfig)
            update(oldState, newState, betConfig)

            val ball = action.ball.value
            // Unlike flash, the selected grid is read from the state before the FlashGroup action
            // was applied.
            val selectedGrid = oldState.bet.getSelectedGrid()

            val ballsResult = betFlashWorker.fetchFlash(ball, selectedGrid)
            val result: KNResult<KNBetPreparationProxy, Throwable> = try {
                when (ballsResult) {
                    is KNSuccess -> KNSuccess(
                        betStateWorker.updateState(
                            KNBetAction.KNGridAction.FlashGroupSuccess(ballsResult.value), betConfig
                        )
                    )

                    is KNResult.KNFailure -> KNFailure(ballsResult.error)
                }
            } catch (e: KNBetException.KNFlashException) {
                KNResult.failure(e)
            }

            when (result) {
                is KNSuccess -> update(newState, result.value, betConfig)
                is KNFailure -> {
                    if ((result.error as KNBetException.KNFlashException).cause is CancellationException) return@launch

                    update(newState, betStateWorker.updateState(
                        KNBetAction.KNGridAction.FlashGroupError, betConfig
                    ), betConfig)

                    error()
                }
            }
        }
    }

    override fun flashMultiple(
        action: KNBetAction.KNGridAction.FlashMultiple,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        error: () -> Unit
    ) {
        flashMultipleJob?.cancel()
        flashMultipleJob = mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            val newState = betStateWorker.updateState(action, betConfig)
            update(oldState, newState, betConfig)

            // FlashMultipleSuccess is tagged with the id of the first selected grid in oldState;
            // first throws NoSuchElementException when none is selected, and the catch below does
            // not cover that.
            val count = action.count
            val selectedGrid = newState.bet.getSelectedGrid()

            val gridsResult = betFlashWorker.fetchFlashMultiple(count, selectedGrid)
            val result: KNResult<KNBetPreparationProxy, Throwable> = try {
                when (gridsResult) {
                    is KNSuccess -> KNSuccess(
                        betStateWorker.updateState(
                            KNBetAction.KNGridAction.FlashMultipleSuccess(
                                gridId = oldState.bet.grids.first { grid -> grid.selected }.id,
                                balls = gridsResult.value
                            ), betConfig
                        )
                    )

                    is KNResult.KNFailure -> KNFailure(gridsResult.error)
                }
            } catch (e: KNBetException.KNFlashMultipleException) {
                KNResult.failure(e)
            }

            when (result) {
                is KNSuccess -> update(newState, result.value, betConfig)
                is KNFailure -> {
                    // Expects a KNFlashMultipleException; a cancellation cause ends the job
                    // silently and leaves the loading state published.
                    if ((result.error as KNBetException.KNFlashMultipleException).cause is CancellationException) return@launch

                    update(newState, betStateWorker.updateState(
                        KNBetAction.KNGridAction.FlashMultipleError, betConfig
                    ), betConfig)

                    error()
                }
            }
        }
    }

    override fun addFlash(
        action: KNBetAction.KNGridAction.AddFlash,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        error: () -> Unit
    ) {
        addFlashJob?.cancel()
        addFlashJob = mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            // A rejected AddFlash returns before any state change or callback, so the caller sees
            // nothing happen.
            if (betStateWorker.actionMustBeRejected(oldState, action, betConfig)) return@launch

            val oldState2 = betStateWorker.updateState(action, betConfig)
            update(oldState, oldState2, betConfig)

            val selectedGrid = oldState2.bet.getSelectedGrid()
            // The same single-flash fetch as flash, but its balls go to AddFlashSuccess without a
            // grid id.
            val flashResult = betFlashWorker.fetchSingleFlash(selectedGrid)
            val result: KNResult<KNBetPreparationProxy, Throwable> = try {
                when (flashResult) {
                    is KNResult.KNSuccess -> KNSuccess(
                        betStateWorker.updateState(
                            KNBetAction.KNGridAction.AddFlashSuccess(flashResult.value), betConfig
                        )
                    )

                    is KNResult.KNFailure -> KNFailure(flashResult.error)
                }
            } catch (e: KNBetException.KNFlashException) {
                KNResult.failure(e)
            }

            when (result) {
                is KNSuccess -> update(oldState2, result.value, betConfig)
                is KNFailure -> {
                    // Expects a KNFlashException; a cancellation cause ends the job silently, and
                    // any other failure publishes AddFlashError and then calls error.
                    if ((result.error as KNBetException.KNFlashException).cause is CancellationException) return@launch

                    update(oldState2, betStateWorker.updateState(
                        KNBetAction.KNGridAction.AddFlashError, betConfig
                    ), betConfig)

                    error()
                }
            }
        }
    }

    override fun replay(
        betId: Long,
        init: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        authenticationFF: () -> Unit,
        error: () -> Unit
    ) {
        mainCoroutineScope.launch {
            // The reset runs first on every path, so init always receives the empty state as its
            // old state.
            val oldStateEmpty = betStateWorker.resetState(betConfig)

            // When authentication is disabled, init still runs with the empty state on both sides
            // before authenticationFF, so the screen is initialised either way.
            if (catalogWorker.get().account.feature.authenticationEnabled.not()) {
                init(oldStateEmpty, oldStateEmpty, betConfig)
                authenticationFF()
                return@launch
            }

            // On success the fetched result is applied as KNReplaySuccess on top of the reset
            // state.
            when (val result = mineTiaWorker.fetchMineTia(betId, betConfig)) {
                is KNSuccess -> init(
                    oldStateEmpty,
                    betStateWorker.updateState(
                        KNBetAction.KNReplaySuccess(result.value), betConfig
                    ),
                    betConfig
                )

                is KNFailure -> {
                    // The error must be a KNMineTiaException, or this cast throws before init
                    // and error run.
                    result.error as KNBetException.KNMineTiaException
                    // On failure the screen stays on the empty state and error is called after
                    // init.
                    init(oldStateEmpty, oldStateEmpty, betConfig)
                    error()
                }
            }
        }
    }

    override fun play(
        recapOnline: () -> Unit,
        recapRetail: (KNBetRecapDemat) -> Unit,
    ) {
        mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            val playButtonAction = KNBetAction.KNPlayButtonAction.Click
            // A rejected click returns without updating state or calling either recap callback.
            if (betStateWorker.actionMustBeRejected(oldState, playButtonAction, betConfig)) return@launch
            val updatedState = betStateWorker.updateState(playButtonAction, betConfig)

            // Only ONLINE goes to recapOnline; any other preference maps the updated bet to a
            // demat for the retail recap.
            if (updatedState.betPreference == KNBetPreferenceEnum.ONLINE) {
                recapOnline()
                return@launch
            }

            recapRetail(betDematMapper.toDemat(updatedState.bet))
        }
    }

    override fun betOptions(
        action: KNBetAction,
        update: (oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit,
        error: (KNBetOptionsCompatibilityEnum, List<String>, oldState: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy) -> Unit
    ) {
        mainCoroutineScope.launch {
            val oldState = betStateWorker.fetchState(betConfig)
            // Takes the first compatibility value whose activationAction accepts this action and
            // lists the bet options that clash with it for this game type. The pair is kept only
            // when that list is non-empty, so no matching value, or no clashes, gives null.
            val compatibility = KNBetOptionsCompatibilityEnum.values()
                .firstOrNull { it.activationAction(action) }
                ?.let { betOptionsCompatibility ->
                    val betOptions = betOptionsCompatibility.extractIncompatibilities(gameType, oldState.bet)
                    Pair(betOptionsCompatibility, betOptions).takeIf { betOptions.isNotEmpty() }
                }

            when {
                // With clashes, error gets the compatibility value, the clashing options and the
                // unchanged old state, and the action is not applied; otherwise the action is
                // applied and update is called.
                compatibility != null -> error(compatibility.first, compatibility.second, oldState, betConfig)
                else -> update(oldState, betStateWorker.updateState(action, betConfig), betConfig)
            }
        }
    }
}
