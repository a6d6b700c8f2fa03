/*
 * Drives the notification center screen. It turns user events into screen state and one-shot
 * navigation effects. Loading follows the user flow: for each signed-in user it syncs
 * notifications, then maps the session data and notifications into a UI model. The result is
 * published as a loading, success, empty or error state on a StateFlow. Click events record a
 * tracking call and then emit a NavigationAction on a SharedFlow for the UI to collect, and a
 * promotion click is re-dispatched through onEvent as a follow-up action.
 */
package notificationcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import certification.CertificationStep as CertificationType
import certification.OfferType as DocumentType
import app.config2.GetConfigMissionByCodeUseCase
import app.factory2.ClearDevicesUseCase
import app.game.config.IsJDOMEnabledUseCase
import auth.AuthHolder
import app.mission.ui.ChipUiModel
import app.notification.NavigationAction
import app.notification.NotificationAction
import app.notification.NotificationCenterUiModel
import app.notification.NotificationMessageUIModel
import app.notification.NotificationState
import app.promotion.IsPromotionActivationEnabledUseCase
import app.session3.GetUserFlowUseCase
import app.slices.PurseAmountSource
import app.tracking2.NotificationsCenterTracking
import app.urls.UrlProvider
import app.util.GetCurrentDateFlowUseCase
import bet.detail.model.Result2
import home.mapper.HomeModelMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notificationcenter.R
import notifications2.NotificationsFetcher
import notifications2.NotificationsProvider
import timber.log.Timber

/**
 * Also acts as a PurseAmountSource by forwarding to the injected delegate, so the screen can read
 * the purse amount from this one object.
 */
internal class NotificationCenterViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val notificationCenterModelMapper: HomeModelMapper,
    private val getUserUseCase: GetUserFlowUseCase,
    private val getUserCertificationsUseCase: AuthHolder,
    private val getNotificationsUseCase: NotificationsProvider,
    private val syncNotificationsUseCase: NotificationsFetcher,
    private val urlUseCase: UrlProvider,
    private val isJDOMEnabledUseCase: IsJDOMEnabledUseCase,
    private val getConfigMissionByCodeUseCase: GetConfigMissionByCodeUseCase,
    private val getCurrentDateFlowUseCase: GetCurrentDateFlowUseCase,
    private val disableJalroTraOnBoardingEligibilityUseCase: ClearDevicesUseCase,
    private val notificationsCenterTrackingMapper: NotificationsCenterTracking,
    private val isPromotionActivationEnabledUseCase: IsPromotionActivationEnabledUseCase
) : ViewModel(), PurseAmountSource {

    /**
     * Starts in the loading state so the first frame shows progress before any load has run; as a
     * StateFlow it drops a value equal to the current one.
     */
    private val mutableUiState = MutableStateFlow<NotificationState>(NotificationState.LoadingNotification)
    val uiState: StateFlow<NotificationState> = mutableUiState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until every current collector has the value, and
     * an effect emitted while nothing collects is lost.
     */
    private val mutableEffects = MutableSharedFlow<NavigationAction>()
    val effects: SharedFlow<NavigationAction> = mutableEffects.asSharedFlow()

    /**
     * Keeps the running load so a new load request can cancel it, and only one collection updates
     * the state at a time.
     */
    private var loadJob: Job? = null

    override val purseAmount: Flow<String> get() = purseViewModelDelegate.purseAmount

    /**
     * Single entry point for UI events; each branch is handled by one private handler.
     */
    fun onEvent(event: NotificationAction) {
        when (event) {
            is NotificationAction.LoadNotifications -> handleLoadNotifications()
            is NotificationAction.OpenCertification -> handleOpenCertification(event)
            is NotificationAction.PromotionItemAction.Activate -> handleActivatePromotion()
            is NotificationAction.PromotionItemAction.Click -> handlePromotionItemClick(event)
            is NotificationAction.OpenBottomSheet -> handleOpenBottomSheet(event)
            is NotificationAction.OpenRDLC -> handleOpenRdlc(event)
            is NotificationAction.OpenTAS -> handleOpenTas(event)
            is NotificationAction.PurseClick -> handlePurseClick()
            is NotificationAction.OpenJalroTraOnBoarding -> handleOpenJalroTraOnBoarding(event)
        }
    }

    private fun handleLoadNotifications() {
        // Without this cancel, repeated loads would run in parallel and their states could
        // overwrite each other out of order.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableUiState.update { NotificationState.LoadingNotification }

            // Each new user value cancels the inner notifications flow of the previous one
            // (flatMapLatest), and syncNotifications runs again for every non-null user.
            getUserUseCase.getUserFlow()
                .flatMapLatest { user ->
                    if (user != null) {
                        // Only a successful sync subscribes to stored notifications; any other
                        // result still continues, with null notifications, so certification items
                        // can be shown without them.
                        when (syncNotificationsUseCase.syncNotifications()) {
                            is Result2.Success -> {
                                getNotificationsUseCase.getNotifications()
                                    .map { notifications ->
                                        Pair(user, notifications)
                                    }
                            }

                            else -> flowOf(Pair(user, null))
                        }
                    } else {
                        // A null user yields a pair of nulls, which the collector below turns into
                        // the error state.
                        flowOf(Pair(null, null))
                    }
                }
                .collectLatest { (user, notifications) ->
                    try {
                        if (user != null) {
                            // Read once per collected pair, so an update to the session alone does
                            // not refresh the screen until the user or notifications flow emits
                            // again.
                            val certificationStates = getUserCertificationsUseCase.getSession()

                            val data = notificationCenterModelMapper.map(
                                certificationStates = certificationStates,
                                notifications = notifications,
                                currentDate = getCurrentDateFlowUseCase.execute()
                            )
                            // For example, when the mapper returns zero items the empty state is
                            // shown, and when it returns three items the success state is shown.
                            when (data.items.isEmpty()) {
                                true -> emitPurseState()
                                false -> emitUiModel(data)
                            }
                        } else {
                            emitErrorState()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that collectLatest and loadJob.cancel can
                        // stop this block; catching it below would turn every cancel into an error
                        // screen.
                        throw e
                    } catch (e: Throwable) {
                        // Any other failure in session reading, mapping or tracking is logged and
                        // shown as the error state, and collection goes on for later emissions.
                        Timber.tag("NotificationCenterViewModel").e(e)
                        emitErrorState()
                    }
                }
        }
    }

    /**
     * Opens the promotions web page from the URL provider; the event's id is not passed along.
     */
    private fun handleActivatePromotion() {
        viewModelScope.launch {
            mutableEffects.emit(NavigationAction.WebView(urlUseCase.createUrlInfo().promotionsUrl))
        }
    }

    private fun handleOpenBottomSheet(event: NotificationAction.OpenBottomSheet) {
        viewModelScope.launch {
            mutableEffects.emit(
                NavigationAction.OpenBottomSheet(
                    promotionId = event.promotion.id, promotionTitle = event.promotion.title
                )
            )
        }
    }

    /**
     * Tracking runs synchronously on the calling thread before the coroutine starts, so it is
     * recorded even if the coroutine never emits.
     */
    private fun handleOpenCertification(event: NotificationAction.OpenCertification) {
        notificationsCenterTrackingMapper.trackBannerSelection(
            banner = event.certification, index = event.index
        ).invoke()

        viewModelScope.launch {
            // Steps whose type is neither CODE_CONF nor UPLOAD_DOCUMENT emit no effect.
            when (event.certification.certificationData.type) {
                CertificationType.CODE_CONF -> {
                    // When this check returns true, CODE_CONF leads to the same ADD upload screen
                    // as an ADD document; otherwise it opens the code entry screen.
                    if (isJDOMEnabledUseCase.execute()) {
                        mutableEffects.emit(NavigationAction.UploadDocumentADD)
                    } else {
                        mutableEffects.emit(NavigationAction.UploadCodeConf)
                    }
                }

                // Only BTH and ADD document types navigate; any other type is ignored.
                CertificationType.UPLOAD_DOCUMENT -> when (event.certification.certificationData.documentType) {
                    DocumentType.BTH -> mutableEffects.emit(NavigationAction.UploadDocumentID)
                    DocumentType.ADD -> mutableEffects.emit(NavigationAction.UploadDocumentADD)
                    else -> {}
                }

                else -> {}
            }
        }
    }

    /**
     * Tracking, navigation and clearDevices run in that order inside one coroutine.
     */
    private fun handleOpenJalroTraOnBoarding(event: NotificationAction.OpenJalroTraOnBoarding) {
        viewModelScope.launch {
            notificationsCenterTrackingMapper.trackBannerSelection(
                banner = event.onboarding, index = event.index
            ).invoke()

            mutableEffects.emit(NavigationAction.OpenJalroTraOnBoarding)
            // Runs only after emit returns, that is, once collectors have received the navigation
            // effect, or at once if none is collecting.
            disableJalroTraOnBoardingEligibilityUseCase.clearDevices()
        }
    }

    private fun handleOpenRdlc(event: NotificationAction.OpenRDLC) {
        viewModelScope.launch {
            notificationsCenterTrackingMapper.trackBannerSelection(
                banner = event.game, index = event.index
            ).invoke()

            // A config found for this code sends a deeplink with its mobile URI; a null result
            // falls back to the web view.
            val config = getConfigMissionByCodeUseCase.execute("OPEN_RDC")
            config?.let {
                mutableEffects.emit(NavigationAction.Deeplink(config.uriMobile))
            } ?: run {
                // No mission configured: fall back to the web page
                mutableEffects.emit(NavigationAction.WebView(urlUseCase.createUrlInfo().rdlcUrl))
            }
        }
    }

    /**
     * Records the banner selection, then opens the TAS web page from the URL provider.
     */
    private fun handleOpenTas(event: NotificationAction.OpenTAS) {
        viewModelScope.launch {
            notificationsCenterTrackingMapper.trackBannerSelection(
                banner = event.game, index = event.index
            ).invoke()
            mutableEffects.emit(NavigationAction.WebView(urlUseCase.createUrlInfo().tasUrl))
        }
    }

    /**
     * Runs synchronously and routes through onEvent, so the follow-up action goes through the same
     * handlers as a direct UI event.
     */
    private fun handlePromotionItemClick(event: NotificationAction.PromotionItemAction.Click) {
        notificationsCenterTrackingMapper.trackBannerSelection(
            banner = event.promotion, index = event.index
        ).invoke()

        // Read once per click and used for both the promotion-state check and the bottom-sheet
        // flag.
        val isPromotionActivationEnabled = isPromotionActivationEnabledUseCase.execute()

        when {
            // To-be-activated promotions open the bottom sheet marked as activated when the flag
            // is on, and go to the promotions page through Activate when it is off; any other
            // promotion state always opens the bottom sheet with the flag as read.
            event.promotion is ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel -> when {
                isPromotionActivationEnabled -> onEvent(
                    NotificationAction.OpenBottomSheet(
                        promotion = event.promotion, isPromotionActivated = true
                    )
                )

                else -> onEvent(
                    NotificationAction.PromotionItemAction.Activate(id = event.promotion.id)
                )
            }

            else -> onEvent(
                NotificationAction.OpenBottomSheet(
                    promotion = event.promotion, isPromotionActivated = isPromotionActivationEnabled
                )
            )
        }
    }

    private fun handlePurseClick() {
        viewModelScope.launch {
            mutableEffects.emit(NavigationAction.OpenPurse)
        }
    }

    /**
     * Sends one view event, then one trackBannerClick per item with its zero-based position before
     * publishing success; for example, three items give indices 0, 1 and 2.
     */
    private suspend fun emitUiModel(uiModel: NotificationCenterUiModel) {
        notificationsCenterTrackingMapper.trackNotificationsCenterView(isNotificationsEmpty = false).invoke()
        uiModel.items.forEachIndexed { index, promotion ->
            notificationsCenterTrackingMapper.trackBannerClick(
                banner = promotion, index = index
            ).invoke()
        }
        mutableUiState.emit(NotificationState.SuccessNotification(uiModel))
    }

    /**
     * Publishes the empty state with a fixed icon, title and message, after sending a view event
     * marked as empty.
     */
    private suspend fun emitPurseState() {
        notificationsCenterTrackingMapper.trackNotificationsCenterView(isNotificationsEmpty = true).invoke()
        mutableUiState.emit(
            NotificationState.EmptyNotification(
                NotificationMessageUIModel(
                    icon = R.drawable.notification_empty_icon,
                    message = R.string.notification_empty_message,
                    title = R.string.notification_empty_title
                )
            )
        )
    }

    /**
     * Publishes the error state with a title and a button label; unlike the other two outcomes it
     * sends no tracking event.
     */
    private suspend fun emitErrorState() {
        mutableUiState.emit(
            NotificationState.ErrorNotification(
                ErrorUIModel(
                    title = R.string.notification_error_title,
                    buttonDescription = R.string.notification_error_button
                )
            )
        )
    }

    companion object
}
