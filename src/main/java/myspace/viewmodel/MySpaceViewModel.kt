/*
 * Drives the personal-space screen by merging the session-state and current-user streams into one
 * UI state: Guest when no user is present, LoggedIn otherwise, each built by the model mapper.
 * Screen actions arrive through onEvent, which makes an analytics call and, for most actions,
 * sends a WalletAction on the navigation flow for the screen to carry out. A second flow signals
 * when the privacy-policy bottom sheet should appear, and that check runs each time a logged-in
 * state is built. Both event flows keep no replay, so only current collectors see an event.
 */
package myspace.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.model.OpenTarget
import app.mission.action.ValidateMissionUseCase
import app.sponsorship.ExternalUrlsMapper
import app.sponsorship.RepositoryProxy
import app.sponsorship.SessionStateProvider
import app.sponsorship.SponsorshipEntriesUseCase
import app.sponsorship.TrackingDataProvider
import app.sponsorship.UserAccessor
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mission.criteria.MissionKind
import myspace.MySpaceAmounts
import myspace.MySpaceTracker
import myspace.MySpaceTracking
import myspace.PrivacyPolicyTracker
import myspace.mapper.MySpaceModelMapper
import myspace.uimodel.Effect
import myspace.uimodel.WalletAction
import privacy.IsNewPrivacyPolicyUseCase
import privacy.UpdatePrivacyPolicyUseCase

/**
 * Models are rebuilt from the dependencies on every emission of either observed stream, so
 * entries, message data and tracking data are re-read each time rather than cached.
 */
class MySpaceViewModel(
    private val dispatcherProvider: CoroutineDispatchers,
    private val userUseCase: UserAccessor,
    private val sectionsUseCase: SponsorshipEntriesUseCase,
    private val isNewPrivacyPolicyUseCase: IsNewPrivacyPolicyUseCase,
    private val updatePrivacyPolicyUseCase: UpdatePrivacyPolicyUseCase,
    private val messageInfoUseCase: RepositoryProxy,
    private val urlUseCase: ExternalUrlsMapper,
    private val sessionDurationUseCase: SessionStateProvider,
    private val mySpaceModelMapper: MySpaceModelMapper,
    private val mySpaceTrackingMapper: MySpaceTracker,
    private val amountsTrackingMapper: MySpaceAmounts,
    private val privacyPolicyTrackingMapper: PrivacyPolicyTracker,
    private val getExperimentsInfoUseCase: TrackingDataProvider,
    private val validateMissionUseCase: ValidateMissionUseCase
) : ViewModel() {
    /**
     * Carries true when the privacy-policy sheet should be shown; with no replay, a value emitted
     * while nothing collects is not kept.
     */
    private val bottomSheetPrivacyPolicyEvents = MutableSharedFlow<Boolean>()
    val bottomSheetPrivacyPolicy = bottomSheetPrivacyPolicyEvents.asSharedFlow()

    /**
     * One-shot navigation commands; with no buffer, emit suspends until every current collector
     * has received the value.
     */
    private val navigationEvents = MutableSharedFlow<WalletAction>()
    val navigationFlow: SharedFlow<WalletAction>
        get() = navigationEvents.asSharedFlow()

    /**
     * combine waits until both streams have emitted once. For example, the user stream gives null,
     * producing Guest; it then gives a user while the session stream holds 30, producing LoggedIn
     * with sessionDuration 30. Until the first combined value, subscribers see a guest model built
     * when the view model is created, and WhileSubscribed() stops upstream collection as soon as
     * the last subscriber leaves.
     */
    val uiState: StateFlow<MySpaceUiState> = combine(
            sessionDurationUseCase.observeSessionState(),
            userUseCase.observeCurrentUser()
        ) { sessionState, userData ->
            if (userData != null) {
                // The privacy check is a side effect of each logged-in rebuild, so every new
                // session value for a logged-in user repeats it.
                createLoggedInModel(sessionState).also {
                    shouldDisplayBottomSheetPrivacyPolicy()
                }.let(MySpaceUiState::LoggedIn)
            } else {
                createGuestModel().let(MySpaceUiState::Guest)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = MySpaceUiState.Guest(createGuestModel())
        )

    /**
     * getUser is called once per field, so wallet and lastLoginDate come from separate calls, and
     * a null user gives null for both.
     */
    private fun createLoggedInModel(
        sessionState: Int
    ) = mySpaceModelMapper.createLoggedInModel(
        sections = sectionsUseCase.getEntries(),
        messageInfo = messageInfoUseCase.getData(),
        wallet = userUseCase.getUser()?.wallet,
        lastLoginDate = userUseCase.getUser()?.lastLoginDate,
        sessionDuration = sessionState,
        experimentsInfo = getExperimentsInfoUseCase.getTrackingData()
    )

    private fun createGuestModel() = mySpaceModelMapper.createGuestModel(
        sections = sectionsUseCase.getEntries(),
        messageInfo = messageInfoUseCase.getData(),
        experimentsInfo = getExperimentsInfoUseCase.getTrackingData()
    )

    /**
     * The new-policy check runs before updatePrivacyPolicyUseCase, which is called whether or not
     * the check was true, so the check sees the state from before that update.
     */
    private fun shouldDisplayBottomSheetPrivacyPolicy() {
        with(isNewPrivacyPolicyUseCase()) {
            if (this) {
                // The emit needs a coroutine because it suspends; the tracking call below does not
                // wait for it.
                viewModelScope.launch {
                    bottomSheetPrivacyPolicyEvents.emit(true)
                }
                privacyPolicyTrackingMapper.trackPrivacyPolicy().invoke()
            }
        }
        updatePrivacyPolicyUseCase()
    }

    /**
     * Tracks amounts when the screen is displayed: a connected user's wallet balance and winnings
     * are passed, and otherwise trackAmounts is called with no arguments.
     */
    private fun navigateToAccount() {
        if (userUseCase.isConnected()) {
            // getUser may return null, and then both amounts are passed as null to the
            // properties builder.
            userUseCase.getUser().let { user ->
                mySpaceTrackingMapper.trackAmounts(
                    amountsTrackingMapper.buildAmountsProperties(
                        user?.wallet?.balance,
                        user?.wallet?.winnings
                    )
                ).invoke()
            }
        } else {
            mySpaceTrackingMapper.trackAmounts().invoke()
        }
    }

    /**
     * Browser targets are sent as OpenEntryBrowser with only the URI; any other target opens
     * in-app with both the URI and the title.
     */
    private fun handleEntryClick(event: Effect.OpenEntry) {
        viewModelScope.launch {
            if (event.redirectionType == OpenTarget.BROWSER) {
                navigationEvents.emit(WalletAction.OpenEntryBrowser(event.uri))
            } else {
                // Opening the support article validates the article mission
                if (event.uri.contains("pour-vous-accompagner-app")) {
                    // The mission validation runs in the same coroutine before the navigation
                    // event is sent.
                    validateMissionUseCase(MissionKind.ARTICLE)
                }
                navigationEvents.emit(WalletAction.OpenEntry(event.uri, event.title))
            }
            // Because this follows the emit in the same coroutine, tracking runs only after the
            // navigation event has reached the collectors.
            mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.OpenEntry(event.name)).invoke()
        }
    }

    /**
     * In most branches the tracking call is made on the caller's thread before the emit is
     * launched. Logout does both inside its coroutine, and OpenMessageInfo makes no tracking call.
     */
    fun onEvent(event: Effect) {
        when (event) {
            Effect.DisplayScreen -> navigateToAccount()
            is Effect.OpenEntry -> handleEntryClick(event)
            is Effect.Navigation.OpenWithdrawal -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Balance).invoke()
                viewModelScope.launch {
                    navigationEvents.emit(WalletAction.OpenWithdrawal(event.walletDetails))
                }
            }
            // OpenBalance only tracks and sends no navigation event.
            Effect.Navigation.OpenBalance -> mySpaceTrackingMapper.trackBalance().invoke()

            Effect.Navigation.Login -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Login).invoke()
                viewModelScope.launch { navigationEvents.emit(WalletAction.Login) }
            }
            Effect.Navigation.Payment -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Payment).invoke()
                viewModelScope.launch { navigationEvents.emit(WalletAction.Payment) }
            }
            Effect.Navigation.Register -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Register).invoke()
                viewModelScope.launch { navigationEvents.emit(WalletAction.Register) }
            }

            Effect.Navigation.Withdrawal -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Withdrawal).invoke()
                viewModelScope.launch {
                    navigationEvents.emit(
                        WalletAction.WebView(urlUseCase.buildUrls().withdrawal)
                    )
                }
            }

            Effect.Navigation.Logout -> {
                viewModelScope.launch {
                    mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Logout).invoke()
                    // Logout sends no navigation event; the screen changes only if the user stream
                    // then reports null, which switches uiState to Guest.
                    userUseCase.logout()
                }
            }

            Effect.Navigation.OpenECR -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.ECR).invoke()
                viewModelScope.launch {
                    navigationEvents.emit(
                        WalletAction.WebView(urlUseCase.buildUrls().pathAdvantageECR)
                    )
                }
            }

            Effect.Navigation.OpenPlayScan -> {
                mySpaceTrackingMapper.trackBalanceEntry(MySpaceTracking.MySpaceAction.Playscan).invoke()
                viewModelScope.launch {
                    navigationEvents.emit(
                        WalletAction.WebView(urlUseCase.buildUrls().playscanStatus)
                    )
                }
            }
            Effect.Navigation.OpenPrivacyPolicy -> {
                viewModelScope.launch {
                    navigationEvents.emit(WalletAction.WebView(urlUseCase.buildUrls().pathPrivacyPolicy))
                }
                // Here tracking is called after the launch, not before it as in the other
                // navigation branches.
                privacyPolicyTrackingMapper.trackPrivacyPolicyOpen().invoke()
            }

            is Effect.Navigation.OpenMessageInfo -> {
                viewModelScope.launch {
                    // Message links reuse the in-app OpenEntry action with an empty title.
                    navigationEvents.emit(
                        WalletAction.OpenEntry(event.url, "")
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE_BUFFER = 8
    }
}
