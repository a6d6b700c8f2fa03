/*
 * Drives a game catalog screen: it loads a remote page of slices, maps them to banner UI models
 * and publishes them with legal mentions through `state`, alongside a separate amount flow, a
 * loading flag and one-shot search events. Screen actions arrive through onAction and clicks
 * through onEvent, each handled in a new viewModelScope coroutine. Slice storage, mapping and page
 * loading go through the members this class gets by delegation, so the delegate is given a scope
 * at construction. A load fetches the page, applies it, starts the amount collection when a
 * matching banner is present, then requests the catalog page again and applies that result too.
 */
package talrarix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerSliceModel
import app.banner.BannerObteVikUIModel
import app.banner.ErrorUIModel
import app.errors.ErrorDefaults
import app.home.action.ClickAction
import app.home.mapper.ObteVikModelMapper
import app.slices.SlicesViewModelDelegate
import app.tracking.TalraRixTracker
import app.usecases.GetRemotePageUseCase
import app.usecases.GetObteVikAmountUseCase
import app.variation.model.Destination
import app.variation.usecase.TraceVariationClickUseCase
import app.variation.usecase.TraceVariationImpressionUseCase
import bet.detail.model.BannerRegularTrackingData
import bet.detail.model.BannerTrackingData
import bet.detail.model.BannerVariationTrackingData
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Slice
import games.catalog.TalraRixState
import games.catalog.TalraRixUiState
import games.catalog.RefreshAction
import games.catalog.SearchAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class TalraRixViewModel(
    private val trackingMapper: TalraRixTracker,
    private val getTalraRixUseCase: GetRemotePageUseCase,
    private val getObteVikAmountUseCase: GetObteVikAmountUseCase,
    private val searchButtonModelMapper: ObteVikModelMapper,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val traceVariationImpressionUseCase: TraceVariationImpressionUseCase,
    private val traceVariationClickUseCase: TraceVariationClickUseCase,
) : ViewModel(), SlicesViewModelDelegate by slicesViewModelDelegate {
    /**
     * The search button model is created once here and carried through every later copy of the
     * state.
     */
    private val initialState = TalraRixState(
        searchButtonUIModel = searchButtonModelMapper.createModel()
    )

    private val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<TalraRixState> = stateFlow

    /**
     * Null until the first value arrives from getObteVikAmountUseCase; only updateObteVikAmount
     * writes it.
     */
    private val obteVikAmountFlow = MutableStateFlow<Long?>(null)
    val obteVikAmount: StateFlow<Long?> = obteVikAmountFlow

    /**
     * Set true only by PullToRefresh and set back to false when loadCatalog gets its result,
     * whether success or failure.
     */
    private val loadingFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow

    /**
     * With no replay or buffer, a Search event emitted while nothing collects `searchEvents` is lost,
     * and emit suspends until current collectors receive it.
     */
    private val eventFlow = MutableSharedFlow<SearchAction>()
    val searchEvents: SharedFlow<SearchAction> = eventFlow.asSharedFlow()

    /**
     * Holds the running amount collection so that a new one, or cancelUpdateJob, can stop it.
     */
    private var updateJob: Job? = null

    init {
        // Gives the delegate this ViewModel's scope before any action or click can reach it.
        slicesViewModelDelegate.scope = viewModelScope
    }

    fun cancelUpdateJob() {
        updateJob?.cancel()
    }

    /**
     * Each action runs in its own coroutine, so quick actions can overlap; Refresh switches the
     * screen to Loading, while PullToRefresh keeps the current content and only raises the loading
     * flag.
     */
    fun onAction(event: RefreshAction) {
        viewModelScope.launch {
            when (event) {
                RefreshAction.Refresh -> resetState()
                RefreshAction.PullToRefresh -> setLoadingTrue()
                RefreshAction.DisplayScreen -> refreshCatalog()
                RefreshAction.Search -> emitSearchOpened()
            }
        }
    }

    /**
     * The delegate sees the click first, outside the coroutine; tracking follows in a launched
     * coroutine, and click types not listed are only forwarded.
     */
    override fun onEvent(event: ClickAction) {
        slicesViewModelDelegate.onEvent(event)
        viewModelScope.launch {
            when (event) {
                is ClickAction.BannerClick -> traceBannerTouch(event.trackingData)
                is ClickAction.BannerObteVikClick -> traceCatalogBack()
                is ClickAction.TileClick -> traceGameClick(event.trackingData.sliceName, event.trackingData.tileName)
                is ClickAction.DisplayBanner -> trackTrackingData(event.trackingData)
                else -> Unit
            }
        }
    }

    fun loadCatalog() {
        viewModelScope.launch {
            // Error and Pending are handled alike: the spinner stops, and the error screen
            // replaces the catalog only when no slices are displayed, so a failed refresh keeps
            // the old content.
            when (val result = getTalraRixUseCase()) {
                is Result2.Error,
                Result2.Pending -> {
                    loadingFlow.update { false }

                    // Handle error if we had not load games before
                    if (state.value.slices.isEmpty()) {
                        stateFlow.update {
                            it.copy(
                                uiState = TalraRixUiState.Error(
                                    uiModel = ErrorUIModel(
                                        title = ErrorDefaults.TITLE,
                                        buttonDescription = ErrorDefaults.BUTTON_DESCRIPTION
                                    )
                                )
                            )
                        }
                    }
                }

                is Result2.Success -> {
                    loadingFlow.update { false }

                    slices = result.value.slices
                    sliceIds = result.value.legalMentions

                    // The amount collection starts only when the mapped models include a
                    // BannerObteVikUIModel.
                    val slicesModels = applySlices(slices, sliceIds)
                    updateObteVikIfNeeded(slicesModels)

                    // A second request for the catalog page follows; its result is applied over
                    // the first.
                    fetchSlicesUpdate()
                }
            }
        }
    }

    private fun updateObteVikIfNeeded(slices: List<BannerSliceModel>) {
        if (slices.filterIsInstance<BannerObteVikUIModel>().isNotEmpty()) {
            updateObteVikAmount()
        }
    }

    private fun fetchSlicesUpdate() {
        viewModelScope.launch {
            // A null result leaves the state as it is.
            loadPageContent(Destination.CATALOG, false)?.let {
                applySlices(it.slices, it.legalMentions)
            }
        }
    }

    /**
     * Stores the slices and mentions through the delegate, maps them, passes them to updateSlices
     * and then writes them into state.
     */
    private fun applySlices(slices: List<Slice>, legalMentions: List<String>): List<BannerSliceModel> {
        this.slices = slices
        this.sliceIds = legalMentions

        val pagesUIModel = sliceModelMapper.mapSlices(slices) as MutableList<BannerSliceModel>

        updateSlices(pagesUIModel)

        stateFlow.update {
            // Once the screen is in Success, equal models keep their displayed instances: with [A,
            // B] shown and a new list [A2, C] where A2 equals A, the state becomes [A, C];
            // otherwise the state switches to Success with the new list as is.
            if (it.uiState is TalraRixUiState.Success) {
                it.copy(
                    // Reuse the already displayed instance of each unchanged slice
                    slices = pagesUIModel.map { slice ->
                        it.slices.firstOrNull { cachedSliceModel ->
                            cachedSliceModel == slice
                        } ?: slice
                    },
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions),
                )
            } else {
                it.copy(
                    uiState = TalraRixUiState.Success,
                    slices = pagesUIModel,
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions),
                )
            }
        }

        // This returns the freshly mapped models, not the reused instances, but
        // updateObteVikIfNeeded only inspects their types.
        return pagesUIModel
    }

    private suspend fun trackTrackingData(trackingData: List<BannerTrackingData>) {
        traceVariationImpressions(trackingData)
    }

    /**
     * Runs on DisplayScreen: tracks the view, restarts the amount collection if a displayed slice
     * needs it, and refreshes slices only after a load has already succeeded.
     */
    private fun refreshCatalog() {
        traceCatalogViewed()

        if (stateFlow.value.slices.any { it is BannerObteVikUIModel }) {
            updateObteVikAmount()
        }

        if (stateFlow.value.uiState is TalraRixUiState.Success) {
            fetchSlicesUpdate()
        }
    }

    /**
     * The flag is raised before loading, so observers see a refresh in progress until loadCatalog
     * clears it.
     */
    private fun setLoadingTrue() {
        loadingFlow.update { true }
        loadCatalog()
    }

    /**
     * Showing Loading first means the error branch of loadCatalog can still replace it when
     * nothing was displayed before.
     */
    private fun resetState() {
        stateFlow.update {
            it.copy(uiState = TalraRixUiState.Loading)
        }
        loadCatalog()
    }

    private suspend fun emitSearchOpened() {
        // The search view is tracked before the emit, so it is recorded even when no collector
        // receives the event.
        traceSearchViewed()
        eventFlow.emit(SearchAction.Search)
    }

    private fun traceCatalogBack() {
        // The tracker returns a value that is invoked at once to send the event.
        trackingMapper.trackObteVikBannerClick().invoke()
    }

    private suspend fun traceBannerTouch(trackingData: BannerTrackingData) {
        // Variation banners get an extra click trace first; every banner, of any kind, then gets
        // the generic click tracked below.
        if (trackingData !is BannerRegularTrackingData) {
            if (trackingData is BannerVariationTrackingData) {
                traceVariationClickUseCase(trackingData)
            }
        }
        trackingMapper.trackGameClick(trackingData).invoke()
    }

    private suspend fun traceVariationImpressions(trackingData: List<BannerTrackingData>) {
        // Only variation entries are traced, as one batch, and the use case is not called when
        // there are none.
        val variations = trackingData.filterIsInstance<BannerVariationTrackingData>()
        if (variations.isNotEmpty()) {
            traceVariationImpressionUseCase(variations)
        }
    }

    private fun traceGameClick(sliceName: String, gameName: String) {
        trackingMapper.trackItemClick(sliceName, gameName).invoke()
    }

    private fun traceCatalogViewed() {
        trackingMapper.trackCatalogView().invoke()
    }

    private fun traceSearchViewed() {
        trackingMapper.trackSearch().invoke()
    }

    /**
     * Restarts the amount collection; collectLatest writes each emitted amount to
     * obteVikAmountFlow until this job is cancelled.
     */
    private fun updateObteVikAmount() {
        // Each call cancels and replaces updateJob, so only one collection runs at a time.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            getObteVikAmountUseCase()
                .collectLatest { amount ->
                    obteVikAmountFlow.update { amount }
                }
        }
    }
}
