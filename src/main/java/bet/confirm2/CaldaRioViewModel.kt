/*
 * Drives a bet confirmation screen. initBet stores the bet and seeds a Success state, and
 * onInitValidation fetches cross-sell pages, runs pre-verification and then bet creation. Each
 * AccountError result becomes an error model in uiState or a navigation event. RecapAction clicks
 * arrive through onEvent, each handled in its own viewModelScope coroutine, and most handlers read
 * the lateinit bet, so initBet must run before any of them. State changes other than the initial
 * seeding only take effect while uiState holds ConfirmState.Success. A CountDownTimer feeds
 * remaining-time updates into the ticket model.
 */
package bet.confirm2

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.CaldaRioTrackingMappers
import app.action.ConfirmState
import app.action.ConfirmUIModel
import app.action.NavigationTarget
import app.action.RecapAction
import app.action.UiError
import app.bet.convert.displayName
import app.bet.convert.gameKind
import app.bet.convert.getGameType
import app.bet.convert.knGameType
import bet.schedule.BetDrawTimes
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import app.betinfo.IsBetFlagOneEnabledUseCase
import app.catalog.GameSettingsAccessor
import app.di.core.BetLimitModelFactory
import app.di.core.BetModelMapper
import welrilia.WelriLiaCountDownMapper
import app.session3.ClearUserSessionUseCase
import app.session3.GetUserUseCase
import app.session3.LogoutUseCase
import app.home.action.ClickAction
import app.slices.PurseAmountSource
import app.slices.SlicesViewModelDelegate
import app.storage2.ReviewPrompter
import app.usecases.GetPageForGameTypeLegacyUseCase
import app.usecases.GetPageForGameTypeUseCase
import app.util.GetCurrentDateUseCase
import bet.creation2.CreateBetsUseCase
import bet.detail.model.BetFormat
import bet.detail.model.Result2
import renrovan.toGameType
import renvavex.BetsCreationResult
import renvavex.BetsCreationResult.AccountError
import renvavex.RenvaVexSuccess
import renvavex.DrawFrequency
import renvavex.MixedBets
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import fr.taltanix.domain.bet.data.model.bet.Bet
import timing.Delayer
import app.bet.validation.PreBetVerificationUseCase
import java.time.OffsetDateTime

/**
 * Implements PurseAmountSource and SlicesViewModelDelegate by Kotlin delegation, so those
 * interfaces' members forward to the injected purseViewModelDelegate and slicesViewModelDelegate
 * objects.
 */
class CaldaRioViewModel internal constructor(
    private val purseViewModelDelegate: PurseAmountSource,
    private val getUserUseCase: GetUserUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val trackingMappers: CaldaRioTrackingMappers,
    private val confirmModelMapper: BetModelMapper,
    private val createBetsUseCase: CreateBetsUseCase,
    private val preBetVerificationUseCase: PreBetVerificationUseCase,
    private val betVerificationModelMapper: BetLimitModelFactory,
    private val logoutUserUseCase: LogoutUseCase,
    private val urlRepository: GameSettingsAccessor,
    private val notifyEndBetUseCase: ClearUserSessionUseCase,
    private val getWelriLiaRemainingTimeUseCase: BetDrawTimes,
    private val welriLiaModelMapper: WelriLiaCountDownMapper,
    private val getWelriLiaCrossSellUseCase: GetPageForGameTypeLegacyUseCase,
    private val getConfirmCrossSellUseCase: GetPageForGameTypeUseCase,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val getArjelRulePathUseCase: GetBetValueTwoUseCase,
    private val isAppReviewEnabledUseCase: IsBetFlagOneEnabledUseCase,
    private val enforceMinimumDelayUtils: Delayer,
    private val appReviewDataSource: ReviewPrompter
) : ViewModel(), PurseAmountSource by purseViewModelDelegate, SlicesViewModelDelegate by slicesViewModelDelegate {

    /**
     * Set only by initBet; every handler reads it, so any event handled before initBet throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bet: Bet
    /**
     * Also set by initBet and passed to several tracking calls alongside the bet.
     */
    lateinit var startingPointType: BetFormat

    /**
     * Default MutableSharedFlow has no replay, so a navigation target emitted while nothing
     * collects navigationEvents is lost rather than queued.
     */
    private val navigationEventChannel = MutableSharedFlow<NavigationTarget>()
    val navigationEvents: SharedFlow<NavigationTarget> = navigationEventChannel

    /**
     * Starts as Loading; until initBet or startInitValidation installs a Success,
     * updateTicketState and updateBetState silently do nothing.
     */
    private val uiStateMutable = MutableStateFlow<ConfirmState>(ConfirmState.Loading)
    val uiState: StateFlow<ConfirmState> = uiStateMutable.asStateFlow()

    /**
     * Makes the first UserNotLoggedIn result open the login screen and every later one log out and
     * show an error; it is never reset to false.
     */
    private var confirmShown = false

    /**
     * Non-null while a countdown runs; startCountDown refuses to start a second timer until
     * onFinish clears it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Hands viewModelScope to the slices delegate so its work is cancelled with this ViewModel,
     * and calls allowReview once per ViewModel instance.
     */
    init {
        slicesViewModelDelegate.scope = viewModelScope
        appReviewDataSource.allowReview()
    }

    // Retry and validation handlers
    private suspend fun onRetry() {
        // Rebuilding through initBet replaces the whole state with a fresh Success whose error
        // field takes its constructor default, so any shown error disappears before validation
        // runs again; the retry click is tracked only after onInitValidation returns.
        initBet(bet, startingPointType)
        onInitValidation()
        trackingMappers.betBlockedValidation.trackClickRetryErrorTechnical(bet.getGameType()).invoke()
    }

    // Cross-sell handlers
    private suspend fun updateCrossSellWelriLiaState() {
        // A non-Success result is ignored and leaves the previous cross-sell slices in place; the
        // same happens if uiState is not Success.
        val gameType = bet.getGameType().toGameType()
        val result = getWelriLiaCrossSellUseCase(gameType)
        if (result is Result2.Success) {
            val page = result.value
            updateTicketState { state ->
                state.copy(
                    welriLiaCrossSell = sliceModelMapper.mapSlices(page.slices),
                    legalMentions = legalMentionsMapper.joinLegalMentions(page.legalMentions)
                )
            }
        }
    }

    /**
     * Also writes legalMentions, and onInitValidation calls this after the WelriLia variant, so
     * when both fetches succeed this page's legal mentions are the ones kept.
     */
    private suspend fun updateCrossSellConfirmState() {
        val gameType = bet.getGameType().toGameType()
        val result = getConfirmCrossSellUseCase(gameType)
        if (result is Result2.Success) {
            val page = result.value
            updateTicketState { state ->
                state.copy(
                    confirmCrossSell = sliceModelMapper.mapSlices(page.slices),
                    legalMentions = legalMentionsMapper.joinLegalMentions(page.legalMentions)
                )
            }

        }
    }

    private suspend fun openCrossSellItem(isFromWelriLia: Boolean, route: String, sliceName: String, gameName: String) {
        // Tracks before emitting, because emit may suspend until collectors receive the target.
        trackBetInitiated(isFromWelriLia, sliceName, gameName)
        navigationEventChannel.emit(NavigationTarget.OpenCrossSellItem(route))
    }

    // Draw Break handlers
    private fun updateRemainingTime(remaining: Long) {
        // Called on each timer tick; the mapper receives the current welriLia model and returns an
        // updated one for the given remaining milliseconds.
        updateTicketState { state ->
            state.copy(
                welriLia = welriLiaModelMapper.updateModel(
                    state.welriLia,
                    remaining,
                    bet.getGameType()
                )
            )
        }
    }

    /**
     * Like updateTicketState but replaces only the error; the lambda receives the current error,
     * though every caller here ignores it and returns a new model.
     */
    private fun updateBetState(update: (UiError?) -> UiError?) {
        uiStateMutable.value.takeIf { it is ConfirmState.Success }?.let { state ->
            uiStateMutable.value = (state as ConfirmState.Success).copy(error = update(state.error))
        }
    }

    private fun showAlreadyVerifiedState() {
        // Reached for AuthenticationDisabled results.
        updateBetState {
            betVerificationModelMapper.createWeeklyLimitOffModel()
        }
    }

    private fun showPreVerificationError() {
        // Reached only when pre-verification returns a Technical error; creation-time Technical
        // errors go to handleBetRejected instead.
        updateBetState {
            betVerificationModelMapper.createLimitOffModel()
        }
    }

    /**
     * Keeps the error field and replaces only uiModel, so ticket updates never clear a displayed
     * error.
     */
    private fun updateTicketState(update: (ConfirmUIModel) -> ConfirmUIModel) {
        uiStateMutable.value.takeIf { it is ConfirmState.Success }?.let { currentState ->
            val state = currentState as ConfirmState.Success
            uiStateMutable.value =
                state.copy(uiModel = update(state.uiModel))
        }
    }

    private fun trackBetSuccess() {
        // Setting isTerminated is what isCountdownActive later reads, and isValidated makes
        // onInitValidation and startInitValidation return early.
        updateTicketState { state -> state.copy(isTerminated = true, isValidated = true) }
        // With no user the state is still marked validated, but the bet-placed tracking is
        // skipped.
        getUserUseCase()?.let { user ->
            val noAdvMatch = user.id + getCurrentDateUseCase.execute().toInstant().toEpochMilli()
            trackingMappers.crossSell.trackBetPlaced(bet, noAdvMatch, startingPointType)
                .invoke()
        }
    }

    private fun showBetSuccess(betsOnSuccess: List<RenvaVexSuccess>, nextDrawDate: OffsetDateTime?) {
        // Invokes ClearUserSessionUseCase before tracking and before the ticket shows the
        // validated state.
        notifyEndBetUseCase()
        trackBetsOnSuccess(betsOnSuccess)

        // A whole model is built from the bet and the returned draw date only to take its
        // nextDrawDate; the other fields of the current ticket are kept.
        updateTicketState { state ->
            val nextDraw =
                confirmModelMapper.createModel(bet, nextDrawDate).nextDrawDate

            state.copy(
                nextDrawDate = nextDraw,
                isValidated = true
            )
        }
    }

    /**
     * Maps each AccountError to a handler; isFromPreVerif changes only the Technical branch,
     * choosing the pre-verification error model over the rejected-bet one.
     */
    private suspend fun handleCreationResult(errorType: AccountError, isFromPreVerif: Boolean = false) {
        when (errorType) {
            AccountError.UserNotLoggedIn -> handleFirstConfirm()
            AccountError.AuthenticationDisabled -> showAlreadyVerifiedState()
            is AccountError.AccountBlocked -> setAutoExcluded(errorType.isAutoExcluded)

            AccountError.BetLimitNotInitialized -> handleBetLimitError()
            is AccountError.BetLimitExceeded -> handleLimitReached(
                errorType.type,
                errorType.alreadyReach,
                errorType.limitedAmount,
                errorType.consumedBet
            )

            AccountError.InsufficientBalance -> handleAccountError()
            is AccountError.OnWelriLia -> handleWelriLiaCountdown()
            is AccountError.Technical -> if (isFromPreVerif) {
                showPreVerificationError()
            } else {
                handleBetRejected()
            }

            AccountError.BetDuplicateTransaction -> handleBetError()
            AccountError.UserNotCertified -> handleBetDenied()
            AccountError.UserSubscriptionUnlimitedInProgress -> handleRulesError()
        }
    }

    // Limit handlers
    private fun setAutoExcluded(isAutoExcluded: Boolean) {
        // The tracking calls sit inside the update lambda, so they fire only when uiState is
        // Success; a Loading state gets neither tracking nor an error model.
        updateBetState {
            if (isAutoExcluded) {
                trackingMappers.betBlockedValidation.trackCreationAccountAutoExcluded(bet.getGameType())
                    .invoke()
                betVerificationModelMapper.createDailyLimitOnModel()
            } else {
                trackingMappers.betBlockedValidation.trackCreationAccountBlocked(bet.getGameType())
                    .invoke()
                betVerificationModelMapper.createDailyLimitOffModel()
            }
        }
    }

    /**
     * Picks one of four item models from frequency and alreadyReached. For example, WEEKLY with
     * alreadyReached false tracks the threshold event and builds
     * createWeeklyLimitOffItems(limitedAmount, consumedBet). A null or other frequency falls to
     * createLimitOffModel with no tracking. Unlike setAutoExcluded, tracking here runs even when
     * the state is not Success.
     */
    private fun handleLimitReached(
        type: DrawFrequency?,
        alreadyReached: Boolean,
        limitedAmount: Long,
        consumedBet: Long
    ) {
        val errorState =
            when (type) {
                DrawFrequency.DAILY -> {
                    if (alreadyReached) {
                        trackingMappers.betBlockedValidation.trackCreationLimitStake(bet.getGameType())
                            .invoke()
                        betVerificationModelMapper.createDailyLimitOnItems(
                            limitedAmount,
                            consumedBet
                        )
                    } else {
                        trackingMappers.betBlockedValidation.trackCreationLimitThreshold(bet.getGameType())
                            .invoke()
                        betVerificationModelMapper.createDailyLimitOffItems(
                            limitedAmount,
                            consumedBet
                        )
                    }
                }

                DrawFrequency.WEEKLY -> {
                    if (alreadyReached) {
                        trackingMappers.betBlockedValidation.trackCreationLimitStake(bet.getGameType())
                            .invoke()
                        betVerificationModelMapper.createWeeklyLimitOnItems(
                            limitedAmount,
                            consumedBet
                        )
                    } else {
                        trackingMappers.betBlockedValidation.trackCreationLimitThreshold(bet.getGameType())
                            .invoke()
                        betVerificationModelMapper.createWeeklyLimitOffItems(
                            limitedAmount,
                            consumedBet
                        )
                    }
                }

                else -> {
                    betVerificationModelMapper.createLimitOffModel()
                }
            }

        updateBetState { errorState }
    }

    // User handlers
    private suspend fun handleFirstConfirm() {
        if (!confirmShown) {
            confirmShown = true
            navigationEventChannel.emit(NavigationTarget.Login)
            return
        }

        logoutUserUseCase()
        trackingMappers.betBlockedValidation.trackCreationUserNotLoggedIn(bet.getGameType())
            .invoke()

        updateBetState { betVerificationModelMapper.createLimitDetailModel() }
    }

    private fun trackBetInitiated(isFromWelriLia: Boolean, sliceName: String, gameName: String) {
        val gameType = bet.getGameType()
        if (isFromWelriLia) {
            // The WelriLia carousel event takes gameKind() of the game type, while the cross-sell
            // event takes the full game type plus startingPointType.
            trackingMappers.welriLia.trackCarouselItemClick(gameType.gameKind(), sliceName, gameName)
                .invoke()
        } else {
            trackingMappers.crossSell.trackClickItem(gameType, sliceName, gameName, startingPointType)
                .invoke()
        }
    }

    // Bet limit handlers
    private fun handleBetLimitError() {
        trackingMappers.betBlockedValidation.trackCreationLimitNotInitialized(bet.getGameType())
            .invoke()
        updateBetState { betVerificationModelMapper.createLimitOnModel() }
    }

    // Draw break handlers
    private fun handleWelriLiaCountdown() {
        // Tracking runs before the state check, so it fires even if uiState is not Success.
        trackingMappers.welriLia.trackCreationScreen(bet.getGameType()).invoke()
        // May be null, in which case no timer starts and the mapper receives null; if initBet
        // already started a timer, startCountDown leaves it running.
        val remainingTime =
            getWelriLiaRemainingTimeUseCase.getTimeUntilDraw(bet.getGameType())

        remainingTime?.let { startCountDown(it) }

        // isInWelriLia switches the ticket into the countdown display, and the model is rebuilt
        // from scratch rather than updated.
        updateTicketState { state ->
            state.copy(
                isInWelriLia = true,
                welriLia = welriLiaModelMapper.createModel(bet.getGameType(), remainingTime)
            )
        }
    }

    // Other error handlers
    private fun handleBetError() {
        // Each of the following handlers tracks first and then shows one error model; the error
        // models built from displayName() carry the game's display name.
        trackingMappers.betBlockedValidation.trackCreationDuplicateTransaction(bet.getGameType())
            .invoke()
        updateBetState {
            betVerificationModelMapper.createGameLimitModel(bet.getGameType().displayName())

        }
    }

    private fun handleAccountError() {
        trackingMappers.betBlockedValidation.trackCreationInsufficientBalance(bet.getGameType())
            .invoke()
        updateBetState { betVerificationModelMapper.createGameLimitOffModel() }
    }

    private fun handleBetRejected() {
        trackingMappers.betBlockedValidation.trackCreationErrorTechnical(bet.getGameType())
            .invoke()
        updateBetState { betVerificationModelMapper.createLimitSummaryModel() }
    }

    private fun handleBetDenied() {
        trackingMappers.betBlockedValidation.trackCreationAccountNotCertified(bet.getGameType())
            .invoke()
        updateBetState { betVerificationModelMapper.createWeeklyLimitOnModel() }
    }

    private fun handleRulesError() {
        trackingMappers.betBlockedValidation.trackCreationSubscriptionAlreadyExist(bet.getGameType())
            .invoke()
        updateBetState {
            betVerificationModelMapper.createGameSummaryModel(bet.getGameType().displayName())
        }
    }

    /**
     * True only when uiState is Success and its uiModel has isTerminated set, which only
     * trackBetSuccess does; false for Loading.
     */
    private fun isCountdownActive(): Boolean {
        return (uiState.value as? ConfirmState.Success)
            ?.uiModel
            ?.isTerminated ?: false
    }

    /**
     * isValidated is set by trackBetSuccess and showBetSuccess; false while uiState is not
     * Success.
     */
    private fun isBetAlreadyValidated(): Boolean {
        return (uiState.value as? ConfirmState.Success)
            ?.uiModel
            ?.isValidated ?: false
    }

    // Validation handlers
    private suspend fun startInitValidation() {
        // Runs on BackFromAccount. An unvalidated bet gets a fresh Success from the one-argument
        // mapper, so remaining time is not passed in, and validation runs again.
        if (isBetAlreadyValidated()) return
        val confirmUiState = confirmModelMapper.createModel(bet)
        uiStateMutable.value = ConfirmState.Success(uiModel = confirmUiState)
        onInitValidation()
    }

    // Navigation handlers for specific errors
    private suspend fun handleErrorType(errorType: AccountError?) {
        // Only the tracking differs by error, including the null case that falls into else; every
        // path ends on the BetRecap target.
        when (errorType) {
            AccountError.BetDuplicateTransaction -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedDuplicateTransactionClose(bet.getGameType())
                    .invoke()
            }

            AccountError.UserSubscriptionUnlimitedInProgress -> {
                trackingMappers.betBlockedValidation.trackClickCancelSubscriptionAlreadyExist(bet.getGameType())
                    .invoke()
            }

            else -> {
                trackingMappers.betBlockedValidation.trackClickCloseErrorTechnical(bet.getGameType())
                    .invoke()
            }
        }
        navigationEventChannel.emit(NavigationTarget.BetRecap)
    }

    /**
     * Handles the primary button on an error model. The target depends on the error: login, limit
     * setup, payment, odds web page, history or subscription details. OnWelriLia does nothing.
     */
    private suspend fun handleBetResultType(type: AccountError) {
        when (type) {
            AccountError.UserNotLoggedIn -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedUserNotLoggedIn(bet.getGameType())
                    .invoke()
                navigationEventChannel.emit(NavigationTarget.Login)
            }

            AccountError.AuthenticationDisabled -> {
                navigationEventChannel.emit(NavigationTarget.BetRecap)
            }

            AccountError.BetLimitNotInitialized -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedLimitNotInitialized(bet.getGameType())
                    .invoke()
                navigationEventChannel.emit(NavigationTarget.BetLimitInitializer)
            }

            is AccountError.BetLimitExceeded -> {
                if (type.alreadyReach) {
                    trackingMappers.betBlockedValidation.trackClickCloseLimitStake(bet.getGameType())
                        .invoke()
                    navigationEventChannel.emit(NavigationTarget.Exit)
                } else {
                    trackingMappers.betBlockedValidation.trackClickEditLimitStakeThreshold(
                        bet.getGameType()
                    ).invoke()
                    navigationEventChannel.emit(NavigationTarget.BetRecap)
                }
            }

            AccountError.InsufficientBalance -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedInsufficientBalance(bet.getGameType())
                    .invoke()
                navigationEventChannel.emit(NavigationTarget.Payment)
            }

            is AccountError.AccountBlocked -> {
                if (type.isAutoExcluded) {
                    trackingMappers.betBlockedValidation.trackClickConfirmedAccountAutoExcluded(
                        bet.getGameType()
                    ).invoke()
                } else {
                    trackingMappers.betBlockedValidation.trackClickConfirmedAccountBlocked(bet.getGameType())
                        .invoke()
                }
                // The web page shown is the odds URL from the settings accessor, for both blocked
                // and auto-excluded accounts.
                navigationEventChannel.emit(NavigationTarget.WebView2(urlRepository.odds))
            }

            is AccountError.OnWelriLia -> {
                // No action needed for draw break
            }

            is AccountError.Technical -> {
                // Goes back through onEvent, which launches a separate coroutine, so this handler
                // returns before the retry finishes.
                onEvent(RecapAction.OnRetry)
            }

            AccountError.BetDuplicateTransaction -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedSeeHistoryDuplicateTransaction(
                    bet.getGameType()
                ).invoke()
                navigationEventChannel.emit(NavigationTarget.BetHistory)
            }

            AccountError.UserNotCertified -> {
                navigationEventChannel.emit(NavigationTarget.BetRecap)
            }

            AccountError.UserSubscriptionUnlimitedInProgress -> {
                trackingMappers.betBlockedValidation.trackClickConfirmedSubscriptionAlreadyExist(
                    bet.getGameType()
                ).invoke()
                navigationEventChannel.emit(
                    NavigationTarget.JalvaRelCurrentDetails(
                        gameType = bet.getGameType()
                            .knGameType()
                    )
                )
            }
        }
    }

    // Other handlers
    private suspend fun trackCancelledBet() {
        // The close click leaves the screen, whatever validation state the ticket is in.
        trackingMappers.crossSell.trackClickClose(bet.getGameType(), startingPointType).invoke()
        navigationEventChannel.emit(NavigationTarget.Exit)
    }

    private suspend fun emitUserInfo() {
        // The destination URL is fetched from the use case at click time.
        navigationEventChannel.emit(NavigationTarget.WebView2(getAnjRulesPathUseCase.fetchText()))
    }

    private suspend fun emitGamesRules(gamesRules: List<String>) {
        // Navigates only for a list of exactly one rule; empty or longer lists produce no event.
        if (gamesRules.size == 1) {
            navigationEventChannel.emit(NavigationTarget.WebView2(gamesRules.first()))
        }
    }

    private suspend fun emitRulesEvent() {
        // The destination URL is fetched from the use case at click time.
        navigationEventChannel.emit(NavigationTarget.WebView2(getArjelRulePathUseCase.fetchValue()))
    }

    private fun trackBetConfirmation() {
        // Tracks the terminated click, then marks the ticket validated and terminated.
        trackingMappers.confirm.trackTerminated(bet.getGameType()).invoke()
        trackBetSuccess()
    }

    private suspend fun emitRetry() {
        // Sent for the purse click.
        navigationEventChannel.emit(NavigationTarget.Payment)
    }

    private suspend fun onLoginCancelled() {
        // Because handleFirstConfirm is called first, a cancel after the login screen was shown
        // logs out and shows the error, and the following validation runs with the user signed
        // out.
        handleFirstConfirm()
        onInitValidation()
    }

    private suspend fun onInitValidation() {
        // Taken before the cross-sell fetches, so their duration counts toward the delay measured
        // from this instant.
        val stepLoaderStartTime = System.currentTimeMillis()

        updateCrossSellWelriLiaState()
        updateCrossSellConfirmState()
        // Cross-sell pages are refreshed even for an already validated bet; only the bet creation
        // is skipped.
        if (isBetAlreadyValidated()) return

        // Wraps the single bet so pre-verification and creation both receive a list of one bet.
        val mixedBets = MixedBets(listOf(bet))

        //PreVerif
        val betsVerification = preBetVerificationUseCase(mixedBets)
        if (betsVerification is AccountError) {
            // A pre-verification error is handed to the delayer with the start time and 1500 ms,
            // then handled as a pre-verification result.
            enforceMinimumDelayUtils.awaitMinimumDelay(stepLoaderStartTime, 1500L)
            handleCreationResult(betsVerification, true)
            return
        }

        // Reached only when pre-verification did not return an AccountError.
        val betResult = createBetsUseCase(mixedBets)

        when (betResult) {
            is BetsCreationResult.ValidationState.Validation -> {
                // Success waits through the delayer with 2500 ms before showing the validated
                // ticket, while creation errors below are handled at once.
                enforceMinimumDelayUtils.awaitMinimumDelay(stepLoaderStartTime, 2500L)
                showBetSuccess(betResult.betsOnSuccess, betResult.nextDrawDate)
            }
            is BetsCreationResult.ValidationState.Verification -> {
                // No specific verification needed
            }
            is AccountError -> handleCreationResult(betResult)
        }
    }

    /**
     * Tracking is chosen in priority order: the technical-error history link, then the terminated
     * ticket, then the plain confirm screen; every path opens bet history.
     */
    private suspend fun onBetCancelled(isFromErrorTechnical: Boolean) {
        if (isFromErrorTechnical) {
            trackingMappers.betBlockedValidation.trackClickMyHistoryErrorTechnical(bet.getGameType())
                .invoke()
        } else if (isCountdownActive()) {
            trackingMappers.crossSell.trackClickMyHistory(bet.getGameType(), startingPointType)
                .invoke()
        } else {
            trackingMappers.confirm.trackMyHistory(bet.getGameType()).invoke()
        }
        navigationEventChannel.emit(NavigationTarget.BetHistory)
    }

    // Tracking handlers
    private fun trackBetsOnSuccess(betsOnSuccess: List<RenvaVexSuccess>) {
        // Falls back to an empty id when no user is available, so tracking still runs.
        val userId = getUserUseCase()?.id ?: ""
        val gameType = bet.getGameType()
        // Only the first successful bet's transaction id is used; an empty list gives an empty
        // string.
        val transactionId = betsOnSuccess.firstOrNull()?.transactionId.orEmpty()

        trackingMappers.confirm.trackBetConfirmed(bet, transactionId, startingPointType).invoke()
        trackingMappers.confirm.trackPurchase(
            transactionId,
            userId,
            bet.stake,
            gameType
        )
        trackingMappers.confirm.trackBetAmount(betAmount = bet.stake, transactionID = transactionId)
        trackingMappers.confirm.trackGameResources(gameType = gameType)
    }

    // Public API
    fun onActivityReady(activity: Activity) {
        // Needs an Activity, so the review request is triggered from the screen rather than from
        // init.
        appReviewDataSource.maybeRequestReview(activity)
    }

    /**
     * Only one timer may run. Ticks arrive every 1000 ms with the milliseconds left, and onFinish
     * forces the displayed time to 0 and clears the reference so a later call can start a new
     * timer.
     */
    fun startCountDown(maxRemainingTime: Long) {
        if (countDownTimer != null) return // Already started

        countDownTimer = object : CountDownTimer(maxRemainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateRemainingTime(millisUntilFinished)
            }

            override fun onFinish() {
                updateRemainingTime(0L)
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }.start()
    }

    /**
     * Must be called before any event. It replaces whatever state was present with a new Success
     * carrying the remaining time, and starts the countdown only when a draw time is known.
     */
    fun initBet(bet: Bet, startingPointType: BetFormat) {
        this.bet = bet
        this.startingPointType = startingPointType

        val maxRemainingTime = getWelriLiaRemainingTimeUseCase.getTimeUntilDraw(bet.getGameType())
        maxRemainingTime?.let { startCountDown(it) }
        uiStateMutable.value =
            ConfirmState.Success(uiModel = confirmModelMapper.createModel(bet, remainingTime = maxRemainingTime))
    }

    /**
     * Cancelling stops ticks from updating state after the ViewModel is gone; the reference itself
     * is not cleared here.
     */
    override fun onCleared() {
        super.onCleared()

        countDownTimer?.cancel()
    }

    override fun onEvent(event: ClickAction) {
        // Slice clicks are fully handled by the delegate; the launched coroutine does no further
        // work.
        slicesViewModelDelegate.onEvent(event)
        viewModelScope.launch {
            // Slice events need no further handling on this screen
        }
    }

    /**
     * Each event gets its own coroutine, so a slow validation does not block later clicks, and two
     * events can interleave their state updates.
     */
    fun onEvent(event: RecapAction) {
        viewModelScope.launch {
            when (event) {
                RecapAction.CloseBet -> trackCancelledBet()
                RecapAction.TerminatedClick -> trackBetConfirmation()
                RecapAction.PurseClick -> emitRetry()
                RecapAction.ForbiddenClick -> emitUserInfo()
                RecapAction.InpesClick -> emitRulesEvent()
                RecapAction.LoginCancelled -> onLoginCancelled()
                RecapAction.OnRetry -> onRetry()
                RecapAction.ValidateStepTerminated -> trackBetSuccess()
                is RecapAction.OpenBetHistory -> onBetCancelled(event.isFromErrorTechnical)
                is RecapAction.BackToBet -> handleErrorType(event.errorType)
                RecapAction.BackFromAccount -> startInitValidation()
                RecapAction.InitValidation -> onInitValidation()
                RecapAction.OpenJalvaRel -> {
                    // The manage click is tracked before the JalvaRel target is emitted.
                    trackingMappers.crossSell.trackClickManageJalvaRel(bet.getGameType()).invoke()
                    navigationEventChannel.emit(NavigationTarget.JalvaRel)
                }
                RecapAction.AppReview -> {
                    // Navigates only when the flag use case returns true; otherwise the click does
                    // nothing.
                    if (isAppReviewEnabledUseCase()) navigationEventChannel.emit(NavigationTarget.OpenAppReview)
                }
                is RecapAction.BetVerificationPrimaryButtonClick -> handleBetResultType(event.type)
                is RecapAction.TileClick -> openCrossSellItem(
                    event.isFromWelriLia,
                    event.route,
                    event.tileTrackingData.sliceName,
                    event.tileTrackingData.tileName
                )
                is RecapAction.RulesClick -> emitGamesRules(event.gamesRules)

            }
        }
    }
}
