/*
 * Drives a lottery draw results screen. For each game whose feature flag is on, it collects the
 * latest draw results from a use case and keeps a per-game UI state (loading, error, list of
 * mapped models), then merges the six states into one screen state. initResults starts the
 * per-game collections and, when dynamic content is enabled, loads the page slices. Those slices
 * become the main DrawState.Success and may start collecting the super jackpot amount. UI events
 * arrive through the two onEvent overloads and turn into tracking calls, navigation emissions on a
 * shared flow, retries or a swipe refresh, which signals the view through a Boolean flow.
 */
package resultlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import drawhistorymapper.CarouselMapper
import raffle.presentation.DrawResultsTracker
import app.obrafen.DrawResultsMessageUiState
import app.obrafen.DrawResultsUIState
import app.obrafen.DrawSelection
import app.obrafen.DrawState
import app.obrafen.Destination
import app.obrafen.DrawUiState
import app.obrafen.DrawScreenState
import app.usecases.GetHomePageUseCase
import app.usecases.GetObteVikAmountUseCase
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.domain.slices.model.Slice
import app.betting.model.GameType
import featureflag.IsResultsDynamicContentEnabledUseCase
import app.slices.SlicesViewModelDelegate
import app.home.action.ClickAction
import feature.flags.AmigoFeature
import feature.flags.CrescendoFeature
import feature.flags.EurodreamsFeature
import feature.flags.EuromillionsFeature
import feature.flags.KenoFeature
import feature.flags.LotoFeature
import lottery.draw.AmigoDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.BaseDrawResult
import sliceui.MessageUiModel
import app.banner.BannerSliceModel
import app.banner.BannerObteVikUIModel
import designresources.R
import app.draw.usecase.GetLastDrawResultsUseCase
import analytics2.LotteryGame
import bet.detail.model.BannerTrackingData
import bet.detail.model.Result2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Calls to SlicesViewModelDelegate members are forwarded to slicesViewModelDelegate by Kotlin
 * interface delegation. The ClickAction onEvent override still forwards to it explicitly before
 * adding its own tracking.
 */
public class DrawResultsViewModel(
    private val getLastDrawResultsUseCase: GetLastDrawResultsUseCase,
    private val modelMapper: CarouselMapper,
    private val trackingMapper: DrawResultsTracker,
    private val isResultLotoEnabledUseCase: LotoFeature,
    private val isResultEumlEnabledUseCase: EuromillionsFeature,
    private val isResultEdmsEnabledUseCase: EurodreamsFeature,
    private val isResultKenoEnabledUseCase: KenoFeature,
    private val isResultAmigoEnabledUseCase: AmigoFeature,
    private val isResultCrescendoEnabledUseCase: CrescendoFeature,
    private val isResultsDynamicContentEnabledUseCase: IsResultsDynamicContentEnabledUseCase,
    private val getResultsPageUseCase: GetHomePageUseCase,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val getObteVikAmountUseCase: GetObteVikAmountUseCase
) : ViewModel(), SlicesViewModelDelegate by slicesViewModelDelegate {

    /**
     * Holds the running super jackpot amount collection so a new call to updateObteVikAmount can
     * cancel it before starting another; null until the first call.
     */
    private var updateJob: Job? = null
    /**
     * Holds one collection job per enabled game from the latest buildDrawResult. The list is
     * cancelled and emptied at the start of each build, so at most one collector feeds each game's
     * state.
     */
    private val drawResultJobs = mutableListOf<Job>()
    /**
     * Main screen state. It starts as Loading and is changed only in buildSliceUiModels, so it
     * stays Loading when dynamic content is disabled or the results page never loads successfully.
     */
    private val mutableStateFlow: MutableStateFlow<DrawState> = MutableStateFlow(DrawState.Loading)
    private val stateFlow: StateFlow<DrawState> = mutableStateFlow.asStateFlow()

    /**
     * Each game's state is seeded with its feature flag value as the first constructor argument,
     * read once here. buildDrawResult reads the flags again on every call, so a later flag change
     * affects which games are collected but not these seeds.
     */
    private val lotoState = MutableStateFlow<DrawUiState.LotoUIState>(
        DrawUiState.LotoUIState(isResultLotoEnabledUseCase.isEnabled())
    )
    private val kenoState = MutableStateFlow<DrawUiState.KenoUIState>(
        DrawUiState.KenoUIState(isResultKenoEnabledUseCase.isEnabled())
    )
    private val euromillionsState = MutableStateFlow<DrawUiState.EumlUIState>(
        DrawUiState.EumlUIState(isResultEumlEnabledUseCase.isEnabled())
    )
    private val amigoState = MutableStateFlow<DrawUiState.AmigoUIState>(
        DrawUiState.AmigoUIState(isResultAmigoEnabledUseCase.isEnabled())
    )
    private val edmsState = MutableStateFlow<DrawUiState.EdmsUIState>(
        DrawUiState.EdmsUIState(isResultEdmsEnabledUseCase.isEnabled())
    )
    private val crescendoState = MutableStateFlow<DrawUiState.CrescendoUIState>(
        DrawUiState.CrescendoUIState(isResultCrescendoEnabledUseCase.isEnabled())
    )
    /**
     * Carries navigation requests (history or details). It is built with no replay or buffer, so
     * emit waits for current collectors, and a selection emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val mutableSharedFlow = MutableSharedFlow<DrawSelection>()
    private val sharedFlow: SharedFlow<DrawSelection> = mutableSharedFlow.asSharedFlow()

    /**
     * true asks the view to show the refresh indicator and false to hide it. It has the same
     * no-replay behaviour as the selection flow.
     */
    private val stopRefreshMutableSharedFlow = MutableSharedFlow<Boolean>()
    private val stopRefreshSwipeRefreshLayoutFlow: SharedFlow<Boolean> = stopRefreshMutableSharedFlow.asSharedFlow()

    /**
     * Latest super jackpot amount; null until the amount use case first emits.
     */
    private val mutableObteVikFlow: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val obteVikFlow: StateFlow<Long?> = mutableObteVikFlow

    init {
        // Hands viewModelScope to the delegate before any method can run, so delegate work is tied
        // to this ViewModel's lifetime and cancelled with it.
        slicesViewModelDelegate.scope = this.viewModelScope
    }

    /**
     * Combines the states of every game; a new [StateFlow] is built on each access.
     */
    val combinedUiState: StateFlow<DrawScreenState>
        get() = combine<DrawUiState<*>, DrawScreenState>(
            listOf(lotoState, euromillionsState, kenoState, amigoState, edmsState, crescendoState)
        ) { result: Array<DrawUiState<*>> ->
            val states = listOf(result[0], result[1], result[2], result[3], result[4], result[5])
            // The message state appears only when all six games report loading at once. Example:
            // five games loading and Keno holding results yields DrawResultsUIState instead.
            if (states.all { it.loading }) {
                DrawResultsMessageUiState(
                    MessageUiModel(
                        titleRes = R.string.draw_results_message_title,
                        descriptionRes = R.string.draw_results_message_body
                    )
                )
            } else {
                // The six fields are read from each flow's current value; the combine array is
                // used only for the loading check. With WhileSubscribed(0) the upstream combine
                // stops as soon as the last collector leaves. A new collector first sees the
                // initial value, in which all six games are built from true.
                DrawResultsUIState(
                    loto = lotoState.value,
                    euml = euromillionsState.value,
                    keno = kenoState.value,
                    amigo = amigoState.value,
                    edms = edmsState.value,
                    crescendo = crescendoState.value,
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0),
            initialValue = DrawResultsUIState(
                loto = DrawUiState.LotoUIState(true),
                euml = DrawUiState.EumlUIState(true),
                keno = DrawUiState.KenoUIState(true),
                amigo = DrawUiState.AmigoUIState(true),
                edms = DrawUiState.EdmsUIState(true),
                crescendo = DrawUiState.CrescendoUIState(true),
            )
        )

    /** Exposed as a [SharedFlow] that emits the refreshing state of the SwipeRefreshLayout. */
    fun getSwipeRefreshingFlow(): SharedFlow<Boolean> {
        // Emits true when a swipe refresh starts, and false after Amigo results are applied or on
        // StopSwipeRefresh. Values are not replayed, so the view must collect this before those
        // events happen.
        return stopRefreshSwipeRefreshLayoutFlow
    }

    fun getObteVikAmountFlow() : StateFlow<Long?> {
        // Read-only view of the super jackpot amount; it changes only while a collection started
        // by updateObteVikAmount is running.
        return obteVikFlow
    }


    fun getGameSelectionFlow(): SharedFlow<DrawSelection> {
        // Carries History selections for the six GameTarget events and Details selections, all
        // emitted from coroutines in onEvent.
        return sharedFlow
    }

    fun getMainStateFlow(): StateFlow<DrawState> {
        // Stays Loading until slices load; after that it is Success, holding the slices and the
        // joined legal mentions.
        return stateFlow
    }

    /**
     * isSwipeToRefresh is passed to every game update. With true, results already on screen are
     * kept instead of being reset to loading.
     */
    fun initResults(isSwipeToRefresh: Boolean = false) {
        viewModelScope.launch {
            // buildDrawResult only launches the per-game collectors and returns at once, so the
            // slice loading below runs alongside the draw collections rather than after their
            // results.
            buildDrawResult(isSwipeToRefresh)
            // The dynamic content flag is checked on every call. Slices are loaded, and the main
            // state can become Success, only while it is on.
            if (isResultsDynamicContentEnabledUseCase()) {
                loadSlices()
            }
        }
    }

    /**
     * Builds Draw results for each game enabled
     */
    private fun buildDrawResult(isSwipeToRefresh: Boolean = false) {
        // The list order sets the order in which collectors are launched. Each game writes only
        // its own state, so results may arrive in any order.
        val enabledTypes = buildList {
            if (isResultLotoEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.LOTO)
            }
            if (isResultEumlEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.EUROMILLIONS)
            }
            if (isResultEdmsEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.EURODREAMS)
            }
            if (isResultCrescendoEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.CRESCENDO)
            }
            if (isResultKenoEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.KENO)
            }
            if (isResultAmigoEnabledUseCase.isEnabled()) {
                add(MainDrawGameType.AMIGO)
            }
        }
        // collect keeps each coroutine alive for as long as the use case flow emits, or until the
        // next build cancels it. Every emission replaces that game's state.
        drawResultJobs.forEach { it.cancel() }
        // Emptying the list leaves only this build's collectors in it. With no game enabled it
        // stays empty, and the six states keep their last values.
        drawResultJobs.clear()
        enabledTypes.forEach { gameType ->
            drawResultJobs += viewModelScope.launch {
                // Every emission of the use case flow is dispatched, not just the first. For
                // Amigo, dispatchDrawResults may suspend, holding this collector until the refresh
                // signal is taken.
                getLastDrawResultsUseCase.execute(
                    gameType,
                ).collect { drawResults ->
                    dispatchDrawResults(
                        drawResultType = gameType,
                        drawResults = drawResults,
                        isSwipeToRefresh = isSwipeToRefresh
                    )
                }
            }
        }
    }

    /**
     * Loads the dynamic slices of the results page
     */
    private suspend fun loadSlices() {
        // Only a Result2.Success changes anything. On any other result, the slices, the main state
        // and the jackpot amount are left as they were.
        val result = getResultsPageUseCase()
        if (result is Result2.Success) {
            val page = result.value
            slices = page.slices
            sliceIds = page.legalMentions
            // The built models decide whether the super jackpot amount collection is started.
            buildSliceUiModels(slices, sliceIds).apply {
                refreshObteVikIfNeeded(this)
            }
        }
    }

    private fun buildSliceUiModels(slices: List<Slice>, legalMentions: List<String>): List<BannerSliceModel> {
        this.slices = slices
        this.sliceIds = legalMentions
        // The mapped models both feed updateSlices and become the slices of the main state below.
        val updatedSlices = sliceModelMapper.mapSlices(slices) as MutableList<BannerSliceModel>
        updateSlices(updatedSlices)
        // Already displayed slices that are equal to the new ones are kept
        mutableStateFlow.update { currentState ->
            if (currentState is DrawState.Success) {
                // An already shown slice equal to a new one keeps its old instance. Example:
                // current [A, B] and new [B2, C], with B2 equal to B, give [B, C], where B is the
                // existing object. Order and membership follow the new list, and slices missing
                // from it are dropped.
                currentState.copy(
                    slices = updatedSlices.map { slice ->
                        currentState.slices.firstOrNull { it == slice } ?: slice
                    },
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions)
                )
            } else {
                // From Loading, the first successful page load creates the Success state directly
                // from the new slices.
                DrawState.Success(
                    slices = updatedSlices,
                    legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions)
                )
            }
        }

        // Returned so loadSlices can check for a super jackpot banner among the same models stored
        // in the state.
        return updatedSlices
    }

    private fun refreshObteVikIfNeeded(slices: List<BannerSliceModel>) {
        // One BannerObteVikUIModel is enough to start the collection. With no such banner, the
        // amount collection is neither started nor cancelled, so a running one keeps going.
        val shouldRefresh = slices.any { it is BannerObteVikUIModel }
        if (shouldRefresh) {
            updateObteVikAmount()
        }
    }

    /**
     * Method to stop SwipeRefresh Layout after result load
     */
    private fun stopSwipeRefresh() {
        // The emission runs in its own coroutine because emit suspends until current collectors
        // take the value.
        viewModelScope.launch {
            stopRefreshMutableSharedFlow.emit(false)
        }
    }

    /**
     * Launch flow to handle SwipeRefresh action
     */
    private fun swipeRefresh() {
        viewModelScope.launch {
            // true shows the indicator, then the one-second delay passes before the reload. The
            // later false comes from Amigo results or StopSwipeRefresh.
            stopRefreshMutableSharedFlow.emit(true)
            delay(1000)
            // This launches another coroutine. Passing true keeps current game results visible and
            // stops empty results from turning into errors.
            initResults(true)
        }
    }

    /**
     * Tracks a click on a quick flash [GameType] tile.
     */
    private fun onGameClick(gameType: GameType) {
        // The tracker may return null for a game type; then nothing is tracked.
        trackingMapper.trackQuickFlashClick(gameType)?.invoke()
    }

    /**
     * Tracks a click on a super jackpot slice
     */
    private fun primaryAction() {
        // Reached from BannerObteVikClick events; the tracking action returned here is invoked
        // without a null check.
        trackingMapper.trackObteVikClick().invoke()
    }

    /**
     * Track event by each slice
     */
    private fun trackEvent(trackingData: BannerTrackingData) {
        // A null from the tracker means no event is sent for these tracking data.
        trackingMapper.trackDrawResultClick(trackingData)?.invoke()
    }

    /**
     * Track event by each slice
     */
    private fun onSliceSelected(sliceName: String, gameName: String) {
        // Receives the slice name and the tile name from TileClick events.
        trackingMapper.trackItemClick(sliceName, gameName).invoke()
    }

    /**
     * Load and update Amigo payload results
     */
    private suspend fun updateAmigoResults(
        drawResults: List<BaseDrawResult?>,
        isSwipeToRefresh: Boolean
    ) {
        // A normal load first clears the game to loading with no results. A swipe refresh skips
        // this, so the previous list stays visible.
        if (!isSwipeToRefresh) {
            amigoState.update {
                DrawUiState.AmigoUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        // Example: an emission with two items sets two mapped models. An empty emission keeps the
        // previous list on a swipe refresh and otherwise sets error with an empty list. Every item
        // must be a non-null AmigoDrawResult, or the cast throws.
        amigoState.update {
            if (drawResults.isNotEmpty()) {
                DrawUiState.AmigoUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item -> modelMapper.mapAmigo(item as AmigoDrawResult) },
                )
            } else {
                if (isSwipeToRefresh) {
                    DrawUiState.AmigoUIState(
                        loading = false,
                        error = false,
                        success = amigoState.value.success
                    )
                } else {
                    DrawUiState.AmigoUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
        // Only the Amigo update sends the stop signal, after every Amigo emission, swipe refresh
        // or not. This makes the function suspend and holds the Amigo collector until collectors
        // receive false.
        stopRefreshMutableSharedFlow.emit(false)
    }

    /**
     * Load and update Crescendo payload results
     */
    private fun updateCrescendoResults(drawResults: List<BaseDrawResult?>, isSwipeToRefresh: Boolean) {
        // Follows the same loading, success and empty rules as the Amigo update, but sends no
        // refresh stop signal.
        if (!isSwipeToRefresh) {
            crescendoState.update {
                DrawUiState.CrescendoUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        crescendoState.update {
            // Each item must be a non-null CrescendoDrawResult; a null or any other item makes the
            // cast throw.
            if (drawResults.isNotEmpty()) {
                DrawUiState.CrescendoUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item ->
                        modelMapper.mapCrescendo(item as CrescendoDrawResult)
                    },
                )
            } else {
                // On a swipe refresh, an empty result keeps what is shown without an error. For
                // example, three displayed draws stay displayed.
                if (isSwipeToRefresh) {
                    DrawUiState.CrescendoUIState(
                        loading = false,
                        error = false,
                        success = crescendoState.value.success
                    )
                } else {
                    DrawUiState.CrescendoUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
    }

    /**
     * Load and update Edms payload results
     */
    private fun updateEdmsResults(drawResults: List<BaseDrawResult?>, isSwipeToRefresh: Boolean) {
        // Skipped on a swipe refresh so the Eurodreams list already shown is not cleared.
        if (!isSwipeToRefresh) {
            edmsState.update {
                DrawUiState.EdmsUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        edmsState.update {
            // Each item must be a non-null EdmsDrawResult for the cast to succeed.
            if (drawResults.isNotEmpty()) {
                DrawUiState.EdmsUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item -> modelMapper.mapEdms(item as EdmsDrawResult) },
                )
            } else {
                if (isSwipeToRefresh) {
                    DrawUiState.EdmsUIState(
                        loading = false,
                        error = false,
                        success = edmsState.value.success
                    )
                } else {
                    // On a normal load, an empty result is shown as an error with no draws.
                    DrawUiState.EdmsUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
    }

    /**
     * Load and update Euromillions payload results
     */
    private fun updateEuromillionsResults(drawResults: List<BaseDrawResult?>, isSwipeToRefresh: Boolean) {
        // Skipped on a swipe refresh so the Euromillions list already shown is not cleared.
        if (!isSwipeToRefresh) {
            euromillionsState.update {
                DrawUiState.EumlUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        euromillionsState.update {
            // Each item must be a non-null EumlDrawResult for the cast to succeed.
            if (drawResults.isNotEmpty()) {
                DrawUiState.EumlUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item -> modelMapper.mapEuml(item as EumlDrawResult) },
                )
            } else {
                if (isSwipeToRefresh) {
                    DrawUiState.EumlUIState(
                        loading = false,
                        error = false,
                        success = euromillionsState.value.success
                    )
                } else {
                    // On a normal load, an empty result is shown as an error with no draws.
                    DrawUiState.EumlUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
    }


    /**
     * Load and update Keno payload results
     */
    private fun updateKenoResults(drawResults: List<BaseDrawResult?>, isSwipeToRefresh: Boolean) {
        // Resets Keno to loading only on a normal load or Retry.
        if (!isSwipeToRefresh) {
            kenoState.update {
                DrawUiState.KenoUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        kenoState.update {
            // Each item must be a non-null KenoDrawResult. Both KENO and KENO_2025 results reach
            // this mapping.
            if (drawResults.isNotEmpty()) {
                DrawUiState.KenoUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item -> modelMapper.mapKeno(item as KenoDrawResult) },
                )
            } else {
                if (isSwipeToRefresh) {
                    DrawUiState.KenoUIState(
                        loading = false,
                        error = false,
                        success = kenoState.value.success
                    )
                } else {
                    // On a normal load, an empty result is shown as an error with no draws.
                    DrawUiState.KenoUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
    }


    /**
     * Load and update Loto payload results
     */
    private fun updateLotoResults(drawResults: List<BaseDrawResult?>, isSwipeToRefresh: Boolean) {
        // Resets Loto to loading only on a normal load or Retry.
        if (!isSwipeToRefresh) {
            lotoState.update {
                DrawUiState.LotoUIState(
                    loading = true,
                    error = false,
                    success = emptyList(),
                )
            }
        }
        lotoState.update {
            if (drawResults.isNotEmpty()) {
                // Items are cast to DrawResult2, so Loto, Super Loto and Grand Loto results
                // dispatched here must all be of that type.
                DrawUiState.LotoUIState(
                    loading = false,
                    error = false,
                    success = drawResults.map { item -> modelMapper.mapLoto(item as DrawResult2) },
                )
            } else {
                if (isSwipeToRefresh) {
                    DrawUiState.LotoUIState(
                        loading = false,
                        error = false,
                        success = lotoState.value.success
                    )
                } else {
                    // On a normal load, an empty result is shown as an error with no draws.
                    DrawUiState.LotoUIState(
                        loading = false,
                        error = true,
                        success = emptyList(),
                    )
                }
            }
        }
    }

    /**
     * Collects the super jackpot amount and exposes it
     */
    private fun updateObteVikAmount() {
        // collectLatest drops the handling of an older amount once a newer one arrives. The
        // collector runs until the flow completes, a newer collector replaces it, or
        // viewModelScope is cancelled.
        updateJob?.cancel()
        // Each new amount replaces the previous one. StateFlow does not re-emit an equal value, so
        // an unchanged amount does not notify collectors.
        updateJob = viewModelScope.launch {
            getObteVikAmountUseCase().collectLatest { obteVikAmount ->
                mutableObteVikFlow.update { obteVikAmount }
            }
        }
    }

    /**
     * Dispatch result to the concerned game for updating UI state
     */
    private suspend fun dispatchDrawResults(
        drawResultType: MainDrawGameType,
        drawResults: List<BaseDrawResult?>,
        isSwipeToRefresh: Boolean,
    ) {
        // Game types not listed leave every state untouched.
        when (drawResultType) {
            // Super Loto and Grand Loto share the Loto state, so their results overwrite Loto's
            // and each other's.
            MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO,
            MainDrawGameType.GRAND_LOTO -> updateLotoResults(drawResults, isSwipeToRefresh)

            MainDrawGameType.EUROMILLIONS -> updateEuromillionsResults(
                drawResults,
                isSwipeToRefresh
            )

            // KENO_2025 shares the Keno state with KENO.
            MainDrawGameType.KENO, MainDrawGameType.KENO_2025 -> updateKenoResults(drawResults, isSwipeToRefresh)
            // This is the only branch that suspends, through the refresh stop signal in the Amigo
            // update.
            MainDrawGameType.AMIGO -> updateAmigoResults(drawResults, isSwipeToRefresh)
            MainDrawGameType.EURODREAMS -> updateEdmsResults(drawResults, isSwipeToRefresh)
            MainDrawGameType.CRESCENDO -> updateCrescendoResults(drawResults, isSwipeToRefresh)
            else -> Unit
        }
    }

    fun onEvent(action: Destination) {
        when (action) {
            // Retry rebuilds the draw collections as a normal load, resetting each game to
            // loading, and does not reload slices.
            Destination.Retry -> buildDrawResult()
            // Emissions are launched in coroutines because the selection flow suspends emit until
            // collectors receive the value.
            Destination.GameTarget.Loto -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.LOTO))
            }

            Destination.GameTarget.Euromillions -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.EUROMILLIONS))
            }

            Destination.GameTarget.Edms -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.EURODREAMS))
            }

            Destination.GameTarget.Keno -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.KENO))
            }

            Destination.GameTarget.Amigo -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.AMIGO))
            }

            Destination.GameTarget.Crescendo -> viewModelScope.launch {
                mutableSharedFlow.emit(DrawSelection.History(MainDrawGameType.CRESCENDO))
            }

            is Destination.TrackedDestination.Loto ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.LOTO).invoke()

            is Destination.TrackedDestination.Euromillions ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.EUROMILLIONS).invoke()

            is Destination.TrackedDestination.Edms ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.EURODREAMS).invoke()

            is Destination.TrackedDestination.Keno ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.KENO).invoke()

            is Destination.TrackedDestination.Amigo ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.AMIGO).invoke()

            is Destination.TrackedDestination.Crescendo ->
                trackingMapper.trackSwipe(action.trackingData, LotteryGame.CRESCENDO).invoke()

            // Tracks the screen view and may restart the jackpot amount collection.
            Destination.DisplayScreen -> trackView()
            // Starts the delayed reload sequence in swipeRefresh.
            Destination.SwipeRefresh -> swipeRefresh()
            // Emits false so the view hides the refresh indicator.
            Destination.StopSwipeRefresh -> stopSwipeRefresh()
            is Destination.Details -> viewModelScope.launch {
                // Forwards the type and id from the event unchanged.
                mutableSharedFlow.emit(DrawSelection.Details(action.type, action.id))
            }

            else -> Unit
        }
    }

    /**
     * Tracks the screen display and refreshes the super jackpot amount when such a slice is displayed
     */
    private fun trackView() {
        // The view is tracked on every display, even before slices load.
        trackingMapper.trackView().invoke()
        // Only a Success state holds slices; while the state is Loading, the jackpot collection is
        // not restarted here.
        val successState = mutableStateFlow.value as? DrawState.Success
        if (successState != null && successState.slices.any { it is BannerObteVikUIModel }) {
            // Restarting cancels the previous collection, so each display of the screen reads the
            // amount through a fresh collection.
            updateObteVikAmount()
        }
    }

    override fun onEvent(event: ClickAction) {
        // The delegate handles the event first; the tracking below runs in a launched coroutine.
        slicesViewModelDelegate.onEvent(event = event)
        viewModelScope.launch {
            // DisplayBanner and TileLongClick add no tracking here beyond the delegate's handling.
            when (event) {
                is ClickAction.DisplayBanner -> Unit
                is ClickAction.TileClick -> onSliceSelected(event.trackingData.sliceName, event.trackingData.tileName)
                is ClickAction.BannerClick -> trackEvent(event.trackingData)
                is ClickAction.BannerQuickFlashClick -> onGameClick(event.gameType)
                is ClickAction.BannerObteVikClick -> primaryAction()
                is ClickAction.TileLongClick -> Unit
            }
        }
    }
}
