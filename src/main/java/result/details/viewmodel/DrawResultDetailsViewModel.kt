/*
 * Drives a draw-result details screen. After initialize sets the draw id and game type,
 * getDrawResultDetails loads that draw, maps it by its concrete result type into a screen state,
 * and publishes it on uiStateFlow. The mapping combines the draw with client-service mentions,
 * stake or mode options and a grid-checker flag. One-off actions such as going back, calling the
 * service number, opening payment, simulations or the draw video travel as effects on eventFlow,
 * which onEvent fills in response to NavigationEvent values. The last fetched draw is kept in
 * drawResultStateFlow so a share selection can re-map it without a new fetch, and tracking starts
 * disabled.
 */
package result.details.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.mapping.toGameType
import app.banner.ErrorUIModel
import app.betinfo.IsDrawGameFeatureEnabledUseCase
import app.catalog.EndpointUrls
import app.draw.usecase.DrawModeOptionsProvider
import app.draw.usecase.GetDrawResultByIdUseCase
import app.draw.usecase.GetMentionUseCase
import app.draw.usecase.GetMentionsUseCase
import app.draw.usecase.LowStakeOptionsProvider
import app.draw.usecase.MyMillionProgressUseCase
import app.draw.usecase.StakeOptionsProvider
import app.drawresult.model.DrawResultEffect
import app.drawresult.model.NavigationEvent
import app.drawresult.model.ScreenState
import app.drawtext.DrawResultMapper
import app.drawtext.DrawResultsTracker
import app.game.config.FeatureGate
import app.session3.GetUserPurseAmountUseCase
import bet.detail.model.Result2
import app.bet.convert.toGameType as toFavoriteKey
import bet.favorite.usecase.GetFavoriteCountsUseCase
import bet.favorite.usecase.GetFavoriteGridsFlowUseCase
import draw.type.mapping.toCatalogType
import draw.type.mapping.toStatsType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import app.resources.MaitreStrings as ErrorStrings

class DrawResultDetailsViewModel(
    private val getDrawResultByIdUseCase: GetDrawResultByIdUseCase,
    private val getDrawMentionsDetailsUseCase: GetMentionUseCase,
    private val getDrawResultMyMillionCodesUseCase: MyMillionProgressUseCase,
    private val getShareSelectorAmigoUseCase: LowStakeOptionsProvider,
    private val getShareSelectorKenoUseCase: StakeOptionsProvider,
    private val getShareSelectorLotoUseCase: DrawModeOptionsProvider,
    private val serviceClientUseCase: GetMentionsUseCase,
    private val mapper: DrawResultMapper,
    private val trackingMapper: DrawResultsTracker,
    private val isGridCheckerEnabledUseCase: IsDrawGameFeatureEnabledUseCase,
    private val getFavoriteUseCase: GetFavoriteGridsFlowUseCase,
    private val getFavoriteNumberUseCase: GetFavoriteCountsUseCase,
    private val isNewSimulatorEnabledUseCase: FeatureGate,
    private val apiPropertiesRepository: EndpointUrls,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    /**
     * Both lateinit fields are set only by initialize; getDrawResultDetails, hasFavorite, the
     * favorite trace and every event branch that reads gameType throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var drawId: String
    private lateinit var gameType: MainDrawGameType

    /**
     * Starts as Loading and stays there if a successful fetch carries no draw; only
     * getDrawResultDetails and share selection replace it.
     */
    private val _uiStateFlow = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val uiStateFlow: StateFlow<ScreenState> = _uiStateFlow.asStateFlow()

    /**
     * Created with no replay and no buffer, so each emit waits for collectors, and an effect
     * emitted while nothing collects is dropped rather than delivered later.
     */
    private val _eventFlow = MutableSharedFlow<DrawResultEffect>()

    val eventFlow: SharedFlow<DrawResultEffect> = _eventFlow.asSharedFlow()

    private val _drawLabelStateFlow = MutableStateFlow<String?>(null)
    /**
     * Holds the raw draw from the last successful fetch, including a null value; the SelectShare
     * branch reads it to rebuild the state for a new multiplier.
     */
    private val _drawResultStateFlow = MutableStateFlow<BaseDrawResult?>(null)
    val drawLabelStateFlow = _drawLabelStateFlow
    val drawResultStateFlow = _drawResultStateFlow
    /**
     * Obtained once when the view model is built, not on each fetch.
     */
    val purseAmount = getUserPurseAmountUseCase.getPurseAmount()

    init {
        // Tracking stays off until setTrackingEnabled(true) is called.
        setTrackingEnabled(false)
    }

    /**
     * Converts the game type to its catalog form and then to a favorites game type; a type with no
     * such mapping counts as having no favorites. Only the first emission of the favorites flow is
     * read, and a failure or an empty list gives false.
     */
    private suspend fun hasFavorite(): Boolean {
        val gameTypeSquarre = gameType.toCatalogType().toGameType() ?: return false
        val result = getFavoriteUseCase.execute(gameTypeSquarre).first()
        return result is Result2.Success &&
            result.value.isNotEmpty()
    }

    /**
     * Launches a tracking call with the number of saved favorites for this game, but only when the
     * game type maps to a favorites type. The count falls back to 0 when the counts request fails
     * or its Success map has no entry for this game's key.
     */
    private fun traceTouchFavoriteSimulation() {
        gameType.toCatalogType().toGameType()?.let {
            viewModelScope.launch {
                val result = getFavoriteNumberUseCase.execute()
                val statsType = gameType.toStatsType()
                val count = if (result is Result2.Success) result.value[gameType.toCatalogType().toFavoriteKey()] ?: 0 else 0
                trackingMapper.trackSimulateFavorite(statsType, count)()
            }
        }
    }

    /**
     * Runs in viewModelScope and does not reset the state to Loading first, so on Retry a previous
     * Error stays visible until the new result arrives.
     */
    fun getDrawResultDetails() {
        viewModelScope.launch {
            val result = getDrawResultByIdUseCase.execute(gameType, drawId)
            // Read once per fetch and passed to the Edms, Euml, Keno and DrawResult2 mappers; the
            // Amigo and Crescendo states are built without it.
            val gridChecker = isGridCheckerEnabledUseCase.isDrawGameFeatureEnabled(gameType)
            when (result) {
                is Result2.Success -> {
                    // Stored before the null check, so share selection later sees the same value
                    // even when it is null.
                    _drawResultStateFlow.value = result.value
                    val drawResult = result.value ?: return@launch
                    _drawLabelStateFlow.value = drawResult.videoId
                    // Used as an expression with no else branch, so it compiles only while these
                    // six subtypes cover every BaseDrawResult; a new subtype needs its own mapping
                    // branch here.
                    val uiState = when (drawResult) {
                        is AmigoDrawResult -> mapper.mapDrawWithShares(
                            drawResult = drawResult,
                            sharesSelectors = getShareSelectorAmigoUseCase.getStakeOptions(),
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                        )

                        is EdmsDrawResult -> mapper.mapDrawWithGrid(
                            drawResult = drawResult,
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                            isGridCheckerEnabled = gridChecker,
                        )

                        is EumlDrawResult -> {
                            // Only the Euml variant fetches raffle progress, and that progress is
                            // computed from this draw before mapping.
                            val myMillionCodes = getDrawResultMyMillionCodesUseCase.getProgress(drawResult)
                            mapper.mapDrawWithRaffle(
                                drawResult = drawResult,
                                cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                                raffleCodeWinning = myMillionCodes,
                                drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                                isGridCheckerEnabled = gridChecker,
                            )
                        }

                        is KenoDrawResult -> mapper.mapDrawWithSharesAndGrid(
                            drawResult = drawResult,
                            sharesSelectors = getShareSelectorKenoUseCase.getStakeOptions(),
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                            isGridCheckerEnabled = gridChecker,
                        )

                        is DrawResult2 -> mapper.mapDrawWithPrizeTypes(
                            drawResult = drawResult,
                            sharesSelectors = getShareSelectorLotoUseCase.getDrawModes(),
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                            gridChecker,
                        )

                        is CrescendoDrawResult -> mapper.mapDrawSimple(
                            drawResult = drawResult,
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                        )
                    }

                    // The tracker returns a function that is invoked at once; every tracking call
                    // in this class follows the same pattern.
                    trackingMapper.getPushAction(gameType)()
                    // Checked after mapping, so the Success state carries both the mapped content
                    // and the favorites flag.
                    val hasFavorite = hasFavorite()
                    _uiStateFlow.value = ScreenState.Success(uiState, hasFavorite)
                }

                else -> {
                    // Any non-Success result, whatever its cause, maps to the same generic error
                    // title and button text.
                    _uiStateFlow.value = ScreenState.Error(
                        ErrorUIModel(
                            title = ErrorStrings.errorTitle,
                            buttonDescription = ErrorStrings.errorButton,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Must be called before getDrawResultDetails or any onEvent branch that uses the game type.
     * Calling it again changes the target of the next fetch without clearing the existing state.
     */
    fun initialize(
        id: String,
        type: MainDrawGameType,
    ) {
        this.drawId = id
        this.gameType = type
    }

    fun isNewSimulatorEnabled() = isNewSimulatorEnabledUseCase.isEnabled()

    fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.DisplayScreen -> {
                // Uses the game type carried by the event, not the one set by initialize.
                trackingMapper.trackView(event.gameType.toStatsType())()
            }

            NavigationEvent.Back -> {
                viewModelScope.launch {
                    _eventFlow.emit(DrawResultEffect.Back)
                }
            }

            NavigationEvent.ServiceClient -> {
                viewModelScope.launch {
                    // The phone number is looked up at the moment of the event, not cached from
                    // the last fetch.
                    _eventFlow.emit(DrawResultEffect.CallPhone(serviceClientUseCase.getMentions().serviceClientPhoneNumber))
                }
            }

            NavigationEvent.Purse -> {
                viewModelScope.launch {
                    _eventFlow.emit(DrawResultEffect.OpenPayment)
                }
            }

            is NavigationEvent.Simulate -> {
                viewModelScope.launch {
                    // Tracking runs first in the same coroutine, so it is recorded even if the
                    // emit then waits for a collector.
                    trackingMapper.trackSimulate(gameType.toStatsType())()
                    _eventFlow.emit(DrawResultEffect.CreateSimulation(event.parameters))
                }
            }

            is NavigationEvent.AlbeVex -> {
                // The effect and the favorite trace run in separate coroutines, so their relative
                // order is not fixed.
                viewModelScope.launch {
                    _eventFlow.emit(DrawResultEffect.CreateSimulationFavorite(event.parameters))
                }
                traceTouchFavoriteSimulation()
            }

            is NavigationEvent.FavoriteList -> {
                viewModelScope.launch {
                    _eventFlow.emit(DrawResultEffect.OpenSimulationFavorites(event.parameters))
                }
                traceTouchFavoriteSimulation()
            }

            is NavigationEvent.Video -> {
                viewModelScope.launch {
                    trackingMapper.trackSeeDraw(gameType.toStatsType())()
                    val url = apiPropertiesRepository.videoUrl(event.id)
                    _eventFlow.emit(DrawResultEffect.OpenWebPage(url))
                }
            }

            // Refetches with the drawId and gameType set by initialize.
            NavigationEvent.Retry -> getDrawResultDetails()
            is NavigationEvent.SelectShare -> {
                // Re-maps the cached draw instead of fetching again; a null draw or any other draw
                // type leaves the selection ignored.
                when (val currentValue = drawResultStateFlow.value) {
                    is KenoDrawResult -> {
                        val stakeOptions = getShareSelectorKenoUseCase.getStakeOptions()
                        // Each Keno multiplier is the option's bet divided by 100, so a bet of 300
                        // gives 3. event.index picks from this list and must lie inside it,
                        // otherwise the lookup throws.
                        val shares = stakeOptions.map { it.bet / 100 }
                        val uiState = mapper.mapDrawWithSharesAndGrid(
                            drawResult = currentValue,
                            sharesSelectors = stakeOptions,
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            shareSelectorMultiplier = shares[event.index],
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                            isGridCheckerEnabled = isGridCheckerEnabledUseCase.isDrawGameFeatureEnabled(gameType),
                        )
                        // The mapping above runs on the calling thread; only the favorite check
                        // and the state write are launched.
                        viewModelScope.launch { _uiStateFlow.value = ScreenState.Success(uiState, hasFavorite()) }
                    }

                    is AmigoDrawResult -> {
                        val stakeOptions = getShareSelectorAmigoUseCase.getStakeOptions()
                        // Amigo divides by 200 instead, so a bet of 400 gives a multiplier of 2,
                        // and the same index bound applies.
                        val shares = stakeOptions.map { it.bet / 200 }
                        val uiState = mapper.mapDrawWithShares(
                            drawResult = currentValue,
                            sharesSelectors = stakeOptions,
                            cristalNumberDescription = serviceClientUseCase.getMentions().serviceClientDescription,
                            shareSelectorMultiplier = shares[event.index],
                            drawMentions = getDrawMentionsDetailsUseCase.getMention(),
                        )
                        viewModelScope.launch { _uiStateFlow.value = ScreenState.Success(uiState, hasFavorite()) }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun trackScreen(context: Context) {
        // Passes the context to the tracker; setTrackingEnabled only switches tracking on or off.
        trackingMapper.initialize(context)
    }

    fun setTrackingEnabled(enabled: Boolean) {
        trackingMapper.setTrackingEnabled(enabled)
    }
}
