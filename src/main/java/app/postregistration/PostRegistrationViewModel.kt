/*
 * Drives the post-registration screen: it loads a page, personalizes its slices for the current
 * user, and shows the page's last slice as a game banner or an error state. loadGame fetches the
 * page and the user under timeouts. updateFromPage then stores the raw slices and legal mentions,
 * and updateSlices picks either the personalized or the stored content. Screen events record
 * tracking and re-run personalization on the stored slices, while click actions go to the slices
 * delegate first and are traced after. Results reach the UI through uiState, and navigation
 * requests go out through events3.
 */
package app.postregistration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerGameUIModel
import app.banner.mapper.BannerGameMapper
import app.factory3.PostRegistrationBannerTracking
import app.home.action.ClickAction
import logging.AppLogger
import app.session3.GetUserFlowUseCase
import app.slices.SlicesViewModelDelegate
import app.usecases.GetDefaultPageUseCase
import app.home.ext.SliceValidator
import app.variation.model.Destination
import app.variation.usecase.TraceVariationClickUseCase
import app.variation.usecase.TraceVariationImpressionUseCase
import app.content.model.PageContent
import banner2.BannerSlice
import bet.detail.model.BannerRegularTrackingData
import bet.detail.model.BannerTrackingData
import bet.detail.model.BannerVariationTrackingData
import bet.detail.model.Result2
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.withTimeoutOrNull
import fr.taltanix.domain.slices.model.Page
import fr.taltanix.domain.slices.model.Slice
import fr.taltanix.postregistration.exception.UserNotFound
import postregistration2.PostRegistrationBannerEvent
import postregistration2.PostRegistrationNavigation
import postregistration2.PostRegistrationResultWrapper
import postregistration2.PostRegistrationState
import postregistration2.PostRegistrationUIStateModel
import postregistration2.PostRegistrationUiState

/**
 * slices, sliceIds, updateSlicesUseCase, legalMentionsMapper and the list overload of updateSlices
 * are not declared in this class. They come through the delegated SlicesViewModelDelegate
 * interface.
 */
class PostRegistrationViewModel(
    private val getPostRegistrationUseCase: GetDefaultPageUseCase,
    private val getUserUseCase: GetUserFlowUseCase,
    private val trackingMapper: PostRegistrationBannerTracking,
    private val bannerGameModelMapper: BannerGameMapper,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val traceVariationImpressionUseCase: TraceVariationImpressionUseCase,
    private val traceVariationClickUseCase: TraceVariationClickUseCase
) : ViewModel(), SlicesViewModelDelegate by slicesViewModelDelegate {

    /**
     * Holds the whole screen state. Writes go through update with copy, so fields other than
     * uiState are kept.
     */
    private val uiStateFlow = MutableStateFlow(PostRegistrationState())
    val uiState: StateFlow<PostRegistrationState> = uiStateFlow

    /**
     * Built with default settings, so it has no replay or buffer. An emit made while nothing
     * collects events3 is dropped.
     */
    private val eventChannel = MutableSharedFlow<PostRegistrationNavigation>()
    val events3: SharedFlow<PostRegistrationNavigation> = eventChannel.asSharedFlow()

    init {
        // Set in init, so the delegate has this view model's scope before loadGame or any event
        // can run.
        slicesViewModelDelegate.scope = viewModelScope
    }

    fun loadGame() {
        viewModelScope.launch {
            // The user wait runs inside this five-second budget. For example, if the page takes 3
            // s, the user lookup has about 2 s left. Running out yields null here, which shows no
            // game.
            val page = withTimeoutOrNull(FETCH_PAGE_TIMEOUT) {
                val pageResult = getPostRegistrationUseCase()

                try {
                    // Fetch user to check if it exists or not
                    withTimeoutOrNull(FETCH_USER_TIMEOUT) {
                        // Only the first non-null user matters. An error from the flow is rethrown
                        // as UserNotFound and lands in the catch below. If no user appears in
                        // time, the page is returned without personalization.
                        getUserUseCase.getUserFlow()
                            .catch { ex -> throw UserNotFound(ex) }
                            .filterNotNull()
                            .first()
                    } ?: return@withTimeoutOrNull pageResult.toPageState()

                    // Personalization runs only for a successful page. Other results are wrapped
                    // unchanged, so the when below shows no game.
                    if (pageResult is Result2.Success) {
                        val personalizedPage =
                            updateSlicesUseCase(
                                pageResult.value.slices,
                                pageResult.value.legalMentions,
                                Destination.POST_REGISTRATION
                            )
                        PostRegistrationResultWrapper(page = pageResult, updatedSlices = personalizedPage)
                    } else {
                        PostRegistrationResultWrapper(page = pageResult, updatedSlices = null)
                    }
                } catch (ex: Throwable) {
                    // Any failure in the user check or in personalization is logged and falls back
                    // to the raw page result, so it does not by itself hide the game.
                    AppLogger.tag("PostRegistrationDynamicContentViewModel")
                        .log("Une erreur est survenue lors de la personnalisation de la page: $ex")
                    pageResult.toPageState()
                }
            }
            // Null means the whole block timed out.
            when (val result = page?.page) {
                is Result2.Error, is Result2.Pending, null -> showNoGame()
                is Result2.Success -> updateFromPage(result, page.updatedSlices)
            }
        }
    }

    fun onEvent(event: PostRegistrationBannerEvent) {
        viewModelScope.launch {
            when (event) {
                // Showing the screen records a page view and re-runs personalization.
                PostRegistrationBannerEvent.DisplayScreen -> refreshContent()

                is PostRegistrationBannerEvent.CatalogBannerClick -> {
                    trackRegistrationClick()
                    // Navigation is emitted only after the catalog click has been tracked.
                    viewModelScope.launch { eventChannel.emit(PostRegistrationNavigation.TalraRix) }
                }

                is PostRegistrationBannerEvent.BannerGameClick -> Unit

                else -> Unit
            }
        }
    }

    private fun fetchUserVariations() {
        val updatedSlices = slices
        // Re-personalizes only when stored slices exist and pass SliceValidator; otherwise the
        // current state is left as it is. The stored sliceIds are passed as the legal mentions.
        if (updatedSlices.isNotEmpty() && SliceValidator.isValid(updatedSlices)) {
            viewModelScope.launch {
                val slices = updateSlicesUseCase(
                    slices = this@PostRegistrationViewModel.slices,
                    legalMentions = sliceIds,
                    pageType = Destination.POST_REGISTRATION
                )
                updateSlices(slices)
            }
        }
    }

    override fun onEvent(event: ClickAction) {
        // The delegate handles the action first. The tracking below then runs in a coroutine.
        slicesViewModelDelegate.onEvent(event)
        viewModelScope.launch {
            when (event) {
                is ClickAction.BannerClick -> onBannerGameClick(event.trackingData)
                is ClickAction.BannerQuickFlashClick -> Unit
                is ClickAction.BannerObteVikClick -> Unit
                is ClickAction.TileClick -> Unit
                is ClickAction.TileLongClick -> Unit
                is ClickAction.DisplayBanner -> processTrackingData(event.trackingData)
            }
        }
    }

    /**
     * Wraps a page result alone, for the paths where personalization did not happen.
     */
    private fun Result2<Page, Any>.toPageState() = PostRegistrationResultWrapper(page = this)

    private fun updateFromPage(
        page: Result2.Success<Page>,
        updatedSlices: PageContent?
    ) {
        // The raw page is stored first, because updateSlices falls back to these values when
        // personalized content is missing or does not end with a game slice.
        slices = page.value.slices
        sliceIds = page.value.legalMentions
        updateSlices(updatedSlices)
    }

    private fun updateSlices(updatedSlices: PageContent?) {
        val lastSlice = updatedSlices?.slices?.lastOrNull()
        // Personalized content counts only if its last slice is a game slice. For example,
        // personalized content ending in another banner is ignored, and the stored slices and
        // legal mentions are used instead.
        val isSuccess = lastSlice is BannerSlice.ActionBannerSlice.GameSlice
        val slices: List<Slice> = (if (isSuccess) updatedSlices?.slices else null) ?: this.slices
        val legalMentions: List<String> = (if (isSuccess) updatedSlices?.legalMentions else null) ?: sliceIds
        // Only the last slice is shown. If it is not a game slice, or the mapper returns null, the
        // screen shows the error state.
        when (val game = slices.lastOrNull() as? BannerSlice.ActionBannerSlice.GameSlice) {
            null -> showNoGame()
            else -> bannerGameModelMapper.toGameModel(game)
                .let {
                    if (it != null) {
                        // This calls the list overload with the mapped model, not this method.
                        updateSlices(listOf(it))
                        showGame(it, legalMentions)
                    } else {
                        showNoGame()
                    }
                }
        }
    }

    private fun trackRegistrationClick() {
        val tracking = trackingMapper.trackCatalogClick()
        tracking()
    }

    /**
     * Variation clicks are traced through the variation use case first. Both kinds of tracking
     * data then get the game-click tracking.
     */
    private suspend fun onBannerGameClick(trackingData: BannerTrackingData) {
        when (trackingData) {
            is BannerVariationTrackingData -> traceVariationClickUseCase(trackingData)
            is BannerRegularTrackingData -> Unit
        }
        val tracking = trackingMapper.trackGameClick(trackingData)
        tracking()
    }

    private suspend fun processTrackingData(trackingData: List<BannerTrackingData>) {
        trackBannerImpressions(trackingData)
    }

    private fun refreshContent() {
        trackPageView()
        fetchUserVariations()
    }

    private suspend fun trackBannerImpressions(trackingData: List<BannerTrackingData>) {
        // Only variation data gets an impression trace, and the use case is skipped when the list
        // has none.
        val variations = trackingData.filterIsInstance<BannerVariationTrackingData>()
        if (variations.isNotEmpty()) {
            traceVariationImpressionUseCase(variations)
        }
    }

    private fun trackPageView() {
        val tracking = trackingMapper.trackView()
        tracking()
    }

    private fun showNoGame() {
        // The error state covers failed or pending pages, timeouts and pages without a usable game
        // slice.
        uiStateFlow.update { it.copy(uiState = PostRegistrationUiState.Error) }
    }

    private fun showGame(
        game: BannerGameUIModel,
        legalMentions: List<String>
    ) {
        uiStateFlow.update {
            it.copy(
                uiState = PostRegistrationUiState.Success(
                    model = PostRegistrationUIStateModel(
                        game = game,
                        gameDate = null,
                        legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions)
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Both limits are five seconds, but the user limit is nested inside the page limit, so it
         * cannot extend the total wait.
         */
        private val FETCH_PAGE_TIMEOUT = Duration.ofSeconds(5)
        private val FETCH_USER_TIMEOUT = Duration.ofSeconds(5)
    }
}
