/*
 * Drives the games home screen by loading the home page, mapping its slices into banner models
 * published through uiState, and keeping side streams for a jackpot amount and a user info banner.
 * initHome is the entry point: on success it stores the slices, builds the state, starts the
 * jackpot and user banner collectors, and asks for a second HOME load that is merged into the
 * state already shown. The two onEvent overloads take UI actions and send each to a private
 * handler inside a viewModelScope coroutine. One-shot navigation leaves through uiEventFlow, and
 * tracking runs by invoking the functions trackingMapper returns. Slice storage, mapping and the
 * countdown come from the delegate, whose scope is set at construction.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerEventUIModel
import app.banner.BannerSize
import app.banner.BannerSliceModel
import app.banner.BannerObteVikUIModel
import app.banner.ErrorUIModel
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import app.betting.model.GameType
import certification.CertificationStep as CertificationType
import certification.OfferType as DocumentType
import app.errors.ErrorDefaults
import app.ext2.hasEnabledItem
import app.ext2.toTextColorValue
import app.feature.di.HomeTrackingActions
import app.feature.di.UserInfoBannerMapper
import app.catalog.GameReferenceAccessor as GameConfigTextReader
import app.game.config.IsJDOMEnabledUseCase as JdomFeatureGate
import app.home.HomeAction
import app.home.PromotionAction
import app.home.SlicesState
import app.home.action.ClickAction
import app.home.usecase.DismissClosedCardUseCase
import app.home.usecase.GetUserPromotionOrCertificationUseCase
import app.mission.ui.CertificationData
import app.mission.ui.ChipUiModel
import app.mission.ui.PromotionItem
import app.registration.HasBeenRegisteredUseCase
import app.registration.RegistrationStatusUseCase
import app.slices.SlicesViewModelDelegate
import app.usecases.GetRegistrationPageUseCase
import app.usecases.GetObteVikAmountUseCase
import app.variation.model.Destination
import app.variation.usecase.TraceVariationClickUseCase
import app.variation.usecase.TraceVariationImpressionUseCase
import banner2.BannerPromotion
import bet.detail.model.BannerRegularTrackingData
import bet.detail.model.BannerTrackingData
import bet.detail.model.BannerVariationTrackingData
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Slice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promotion.mission.ui.hasLink

/**
 * The ClickAction onEvent, slices, sliceIds, sliceModelMapper, legalMentionsMapper,
 * loadPageContent and setCountdownActive all come from slicesViewModelDelegate through Kotlin
 * class delegation.
 */
class GamesHomeViewModel(
    private val trackingMapper: HomeTrackingActions,
    private val getHomeUseCase: GetRegistrationPageUseCase,
    private val getObteVikAmountUseCase: GetObteVikAmountUseCase,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val getArjelRulesPathUseCase: GetBetValueTwoUseCase,
    private val getDorviLioMentionUseCase: GameConfigTextReader,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val getUserPromotionOrCertificationUseCase: GetUserPromotionOrCertificationUseCase,
    private val getRegistrationSegmentUseCase: RegistrationStatusUseCase,
    hasBeenRegisteredUseCase: HasBeenRegisteredUseCase,
    private val traceVariationImpressionUseCase: TraceVariationImpressionUseCase,
    private val traceVariationClickUseCase: TraceVariationClickUseCase,
    private val userInfoBannerModelMapper: UserInfoBannerMapper,
    private val updateClosedUserInfoUseCase: DismissClosedCardUseCase,
    private val isJDOMEnabledUseCase: JdomFeatureGate
) : ViewModel(), SlicesViewModelDelegate by slicesViewModelDelegate {

    /**
     * True only when the first BannerEventUIModel of the latest mapped slices has size BIG. With
     * no event banner, or a smaller one, it is false.
     */
    var bigSlice: Boolean = false
        private set

    /**
     * Holds the jackpot amount collector; cancelUpdateJob and updateObteVikAmount both cancel it.
     */
    private var updateJob: Job? = null
    private var userInfoBannerJob: Job? = null
    /**
     * Starts as loading and becomes either a success state holding the mapped slices or an error
     * state.
     */
    private val mutableUiState = MutableStateFlow<SlicesState>(SlicesState.LoadingSlicesState)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Stays null until the jackpot use case emits a first amount.
     */
    private val mutableObteVikAmount = MutableStateFlow<Long?>(null)
    val obteVikAmount: StateFlow<Long?> = mutableObteVikAmount

    /**
     * Null when no promotion or certification applies, or after the user closes the banner.
     */
    private val mutableUserInfoBanner = MutableStateFlow<PromotionItem?>(null)
    val userInfoBanner: StateFlow<PromotionItem?> = mutableUserInfoBanner

    /**
     * No replay and no buffer, so emit suspends until current collectors receive the action, and
     * an action emitted with no collector is dropped.
     */
    private val uiEvents = MutableSharedFlow<PromotionAction>()
    val uiEventFlow = uiEvents.asSharedFlow()

    /**
     * Evaluated once, when the ViewModel is built.
     */
    val hasBeenRegistered = hasBeenRegisteredUseCase()

    init {
        // Set in init, before any public method can run, so whatever the delegate launches on
        // scope runs in viewModelScope.
        slicesViewModelDelegate.scope = viewModelScope
    }

    /**
     * The mapper returns a tracking function, and the trailing call invokes it.
     */
    private fun showUserInfoBanner(userInfoBanner: PromotionItem) {
        trackingMapper.onUserInfoBannerShown(userInfoBanner)()
    }

    private fun openCertificationPage(name: String) {
        trackingMapper.onUserInfoBannerClick(name)()
    }

    private fun updateObteVikAmount() {
        // Each call cancels and replaces the stored job, so only one collector runs at a time.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // collectLatest drops the handling of an older amount if a newer one arrives first.
            getObteVikAmountUseCase().collectLatest { obteVikAmount ->
                mutableObteVikAmount.update { obteVikAmount }
            }
        }
    }

    private fun openUserInfoBannerPage(name: String) {
        trackingMapper.onUserInfoBannerClose(name)()
    }

    /**
     * A null result is ignored and the current state stays; otherwise the new slices are merged
     * into it by buildHomeSlices.
     */
    private fun fetchSlicesUpdate() {
        viewModelScope.launch {
            val result = loadPageContent(Destination.HOME, allowBannerEventFullWidth = true)
            if (result != null) buildHomeSlices(result.slices, result.legalMentions)
        }
    }

    private fun onBannerSlicesLoaded(slices: List<BannerSliceModel>) {
        // The jackpot counts as shown when any BannerObteVikUIModel is present. Only then is the
        // amount stream started.
        val isJackpotDisplayed = slices.filterIsInstance<BannerObteVikUIModel>().isNotEmpty()
        if (isJackpotDisplayed) updateObteVikAmount()
    }

    private fun fetchUserPromotionOrCertification(bannerPromotions: List<BannerPromotion>) {
        // Cancelling first means a new promotion list replaces the old collector instead of
        // running next to it.
        userInfoBannerJob?.cancel()
        userInfoBannerJob = viewModelScope.launch {
            getUserPromotionOrCertificationUseCase.observePromotionOrCertification(bannerPromotions)
                .collectLatest { promotionOrCertification ->
                    val mappedUserBanner = promotionOrCertification?.let {
                        userInfoBannerModelMapper.mapUserBanner(it)
                    }
                    // A null promotionOrCertification maps to null, which removes the banner from
                    // userInfoBanner.
                    mutableUserInfoBanner.update { mappedUserBanner }
                    mappedUserBanner?.let { showUserInfoBanner(it) }
                    // The countdown depends on whether the banner has a link, so it is recomputed
                    // after every banner change.
                    updateCountdownState()
                }
        }
    }

    /**
     * Does nothing while loading or in error. With no enabled slice item and a banner without a
     * link the countdown is turned off; either condition alone turns it on.
     */
    private fun updateCountdownState() {
        val state = mutableUiState.value
        if (state !is SlicesState.SuccessSlicesState) return
        val slices = state.slices
        val userInfoBanner = mutableUserInfoBanner.value
        val shouldDisplayRefreshBanner = slices.hasEnabledItem() || userInfoBanner?.hasLink() == true
        setCountdownActive(shouldDisplayRefreshBanner)
    }

    /**
     * Stores the raw slices and legal mentions on the delegate, maps them, updates uiState and
     * returns the mapped list for callers such as initHome.
     */
    private fun buildHomeSlices(slices: List<Slice>, legalMentions: List<String>): List<BannerSliceModel> {
        this.slices = slices
        sliceIds = legalMentions
        val mappedSlices = sliceModelMapper.mapSlices(slices = slices, allowBannerEventFullWidth = true)
        val bigSlice = mappedSlices.filterIsInstance<BannerEventUIModel>().firstOrNull()
        // If the first event banner is BIG, bigSlice becomes true; if there is no event banner,
        // the safe calls give null and it becomes false.
        this.bigSlice = bigSlice?.eventTemplateUIModel?.size == BannerSize.BIG
        mutableUiState.update { state ->
            if (state is SlicesState.SuccessSlicesState) {
                // Keep the slices already displayed when an equal one comes back
                val updatedSlices = mappedSlices.map { newSlice ->
                    val existingSlice = state.slices.find { existingSlice -> newSlice == existingSlice }
                    existingSlice ?: newSlice
                }
                // copy keeps the dorviLio value from the first success state and replaces only the
                // slices and the joined legal mentions.
                state.copy(
                    slices = updatedSlices,
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions)
                )
            } else {
                // First success: the dorviLio value is read from the game code at this point and
                // is not recomputed on later merges.
                SlicesState.SuccessSlicesState(
                    slices = mappedSlices,
                    dorviLio = getDorviLioMentionUseCase.gameCode.toTextColorValue(),
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions)
                )
            }
        }
        // Runs after uiState is updated, so the countdown check sees the new slices.
        updateCountdownState()
        return mappedSlices
    }

    private suspend fun traceTrackingData(trackingData: List<BannerTrackingData>) {
        traceVariations(trackingData)
    }

    /**
     * Runs on DisplayScreen. The view is tracked every time, the jackpot collector restarts if a
     * jackpot banner is shown, and a fresh slice load runs only when a success state already
     * exists.
     */
    private fun refreshHomeAfterLoad() {
        trackHomeView()
        val isJackpotDisplayed =
            (mutableUiState.value as? SlicesState.SuccessSlicesState)?.slices?.any { it is BannerObteVikUIModel } == true
        if (isJackpotDisplayed) updateObteVikAmount()
        if (mutableUiState.value is SlicesState.SuccessSlicesState) {
            fetchSlicesUpdate()
        }
    }

    /**
     * Sent for HomeAction.DorviLio and carries the text fetched from the first rules use case.
     */
    private suspend fun emitAnjRulesPath() {
        uiEvents.emit(PromotionAction.OpenWebView(getAnjRulesPathUseCase.fetchText()))
    }

    /**
     * Sent for HomeAction.Inpes and carries the value fetched from the second rules use case.
     */
    private suspend fun emitArjelRulesPath() {
        uiEvents.emit(PromotionAction.OpenWebView(getArjelRulesPathUseCase.fetchValue()))
    }

    /**
     * CODE_CONF leads to UploadDocumentAdd when the JDOM gate is on and to UploadCodeConf
     * otherwise. UPLOAD_DOCUMENT maps BTH to the ID upload and ADD to the address upload, while
     * BAN and null send nothing. Each emit runs in its own coroutine, so the click tracking below
     * runs even while an emit waits for a collector.
     */
    private fun onOpenCertification(name: String, certificationData: CertificationData) {
        when (certificationData.type) {
            CertificationType.CODE_CONF -> {
                if (isJDOMEnabledUseCase()) {
                    viewModelScope.launch {
                        uiEvents.emit(PromotionAction.UploadDocumentAdd)
                    }
                } else {
                    viewModelScope.launch {
                        uiEvents.emit(PromotionAction.UploadCodeConf)
                    }
                }
            }

            CertificationType.UPLOAD_DOCUMENT -> {
                when (certificationData.documentType) {
                    DocumentType.BTH -> {
                        viewModelScope.launch { uiEvents.emit(PromotionAction.UploadDocumentId) }
                    }

                    DocumentType.ADD -> {
                        viewModelScope.launch { uiEvents.emit(PromotionAction.UploadDocumentAdd) }
                    }

                    DocumentType.BAN -> {}
                    null -> {}
                }
            }
        }
        openCertificationPage(name)
    }

    /**
     * With null promotionData only the click is tracked and no navigation action is sent.
     */
    private fun onOpenPromotion(name: String, promotionData: ChipUiModel.PromotionStateUiModel?) {
        promotionData?.let { data ->
            viewModelScope.launch {
                uiEvents.emit(PromotionAction.OpenPromotionDetails(data.id, data.title))
            }
        }
        openCertificationPage(name)
    }

    /**
     * Runs the full load again. The current state stays visible until the new result arrives and
     * then merges into it or replaces it.
     */
    private fun retryInitHome() {
        initHome()
    }

    /**
     * The dismissal is stored before the banner is cleared, and the close tracking runs last. The
     * emit on a MutableStateFlow does not suspend.
     */
    private suspend fun onUserInfoBannerClose(id: String, name: String) {
        updateClosedUserInfoUseCase.dismissClosedCard(id)
        mutableUserInfoBanner.emit(null)
        openUserInfoBannerPage(name)
    }

    private fun onGameTypeClick(gameType: GameType) {
        // The mapper may return no tracking function for a game type, and then nothing is tracked.
        trackingMapper.onQuickFlashClick(gameType)?.invoke()
    }

    private fun onBannerClick() {
        trackingMapper.onObteVikClick()()
    }

    /**
     * Regular banner data only gets the generic item click tracking, while variation data is also
     * sent to the variation click trace first.
     */
    private suspend fun traceBannerTouch(trackingData: BannerTrackingData) {
        when (trackingData) {
            is BannerRegularTrackingData -> {}
            is BannerVariationTrackingData -> {
                traceVariationClickUseCase(trackingData)
            }
        }
        trackingMapper.onItemClick(trackingData)()
    }

    private suspend fun traceVariations(trackingData: List<BannerTrackingData>) {
        // Only variation banners get an impression trace, and the use case is not called when none
        // are present.
        val variationTrackingData = trackingData.filterIsInstance<BannerVariationTrackingData>()
        if (variationTrackingData.isNotEmpty()) {
            traceVariationImpressionUseCase(variationTrackingData)
        }
    }

    private fun openSliceGame(sliceName: String, gameName: String) {
        trackingMapper.onSliceClick(
            sliceName = sliceName,
            gameName = gameName
        )()
    }

    private fun trackHomeView() {
        trackingMapper.onSegmentView(getRegistrationSegmentUseCase.getRegistrationStatus())()
    }

    /**
     * Stops jackpot updates. A later DisplayScreen restarts them if a jackpot banner is still
     * shown.
     */
    fun cancelUpdateJob() {
        updateJob?.cancel()
    }

    fun initHome() {
        viewModelScope.launch {
            // Error and Pending both replace whatever state is shown, even a success state, with
            // the default error model.
            when (val result = getHomeUseCase()) {
                is Result2.Error,
                Result2.Pending -> {
                    mutableUiState.update {
                        SlicesState.ErrorSlicesState(
                            uiModel = ErrorUIModel(
                                title = ErrorDefaults.TITLE,
                                buttonDescription = ErrorDefaults.BUTTON_DESCRIPTION
                            )
                        )
                    }
                }

                is Result2.Success -> {
                    val slices = result.value.slices
                    this@GamesHomeViewModel.slices = slices
                    sliceIds = result.value.legalMentions
                    // Builds the state from the stored slices and legal mentions and keeps the
                    // mapped list for the jackpot check.
                    val mappedSlices = buildHomeSlices(this@GamesHomeViewModel.slices, sliceIds)
                    onBannerSlicesLoaded(mappedSlices)
                    // A missing promotion list is treated as empty and still starts the banner
                    // collector.
                    fetchUserPromotionOrCertification(result.value.bannerPromotions.orEmpty())
                    // A second HOME load with full-width event banners allowed follows the first
                    // result and is merged into the state just built.
                    fetchSlicesUpdate()
                }
            }
        }
    }

    fun onEvent(event: HomeAction) {
        // Each event runs in its own coroutine, so handlers for quick successive events can
        // overlap.
        viewModelScope.launch {
            when (event) {
                HomeAction.DisplayScreen -> refreshHomeAfterLoad()
                HomeAction.Refresh -> retryInitHome()
                HomeAction.Inpes -> emitArjelRulesPath()
                HomeAction.DorviLio -> emitAnjRulesPath()
                is HomeAction.CloseUserInfoBanner -> onUserInfoBannerClose(event.id, event.name)
                is HomeAction.OpenCertification -> onOpenCertification(event.name, event.certificationData)
                is HomeAction.OpenPromotion -> onOpenPromotion(event.name, event.promotionData)
            }
        }
    }

    override fun onEvent(event: ClickAction) {
        // The delegate handles every click first; the tracking launched afterwards covers only the
        // listed types, and other click types get no tracking here.
        slicesViewModelDelegate.onEvent(event)
        viewModelScope.launch {
            when (event) {
                is ClickAction.BannerClick -> traceBannerTouch(event.trackingData)
                is ClickAction.BannerObteVikClick -> onBannerClick()
                is ClickAction.BannerQuickFlashClick -> onGameTypeClick(event.gameType)
                is ClickAction.TileClick -> openSliceGame(
                    event.trackingData.sliceName, event.trackingData.tileName
                )

                is ClickAction.DisplayBanner -> traceTrackingData(event.trackingData)
                else -> {}
            }
        }
    }
}
