/*
 * Loads one bet's details and exposes them to the UI through three StateFlows: the overall view
 * state, the details model and the subscription model. `screenParameter` must be set before
 * `loadRemoteData` runs. That call fills `gameType`, `legalNotice` and `replayUrlIcon`, stores the
 * bet, and then takes either the subscription branch or the details branch. Most other methods
 * either rebuild a model or fire a tracking event, and the ones that need the bet skip silently
 * until it is loaded. The class also keeps the selected tab and per-tab scroll positions for the
 * screen to restore.
 */
package app.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.convert.gameId
import app.bet.convert.helpLayerKey
import app.bet.history.BetHistoryWrapper
import app.bet.mapping.BetMapper
import app.bet2.BetDetailUiModel
import app.betinfo.GamePropertyLabelProvider
import app.betinfo.GetHelpLayerTextUseCase
import app.betinfo.GetMentionUseCase
import app.catalog.GameSettingsAccessor
import app.draw.usecase.GetMentionUseCase as GetDrawMentionUseCase
import app.draw2.isDrawAvailable
import app.draw2.isMultichance
import app.feature.StartDateFeatureUseCase
import app.lottery.mapping.toKey
import app.slices.PurseAmountSource
import app.subscription.SubscriptionTab
import bet.BetResIds
import bet.detail.mapper.BetDetailTracker
import bet.detail.mapper.BetDetailViewStateMapper
import bet.detail.mapper.MineTiaMapper
import bet.detail.model.Result2
import bet.detail.usecase.GetMineTiaWithValleTroUseCase
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import bet.favorite.usecase.ToggleFavoriteUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.navigation.modules.bet.BetDetailScreenParameter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.bet.LotteryGame

/**
 * Every `PurseAmountSource` member is forwarded to `purseViewModelDelegate` through Kotlin
 * interface delegation.
 */
internal class BetDetailViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val valleTroUseCase: GetMineTiaWithValleTroUseCase,
    private val betMentionsUseCase: GetMentionUseCase,
    private val replayIconUrlUseCase: GamePropertyLabelProvider,
    private val drawMentionsDetailsUseCase: GetDrawMentionUseCase,
    private val urlRepository: GameSettingsAccessor,
    private val detailModelMapper: MineTiaMapper,
    private val betToCommonMapper: BetMapper,
    private val subscriptionModelMapper: BetDetailViewStateMapper,
    private val betHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val trackingMapper: BetDetailTracker,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase
) : ViewModel(),
    PurseAmountSource by purseViewModelDelegate {

    /**
     * Starts as Loading. `loadRemoteData` moves it to Success or Error, and `setUiState` can
     * overwrite it with any state.
     */
    private val mutableUiState = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState: StateFlow<ViewState> = mutableUiState
    /**
     * Stays null until `refreshDetailsUiModel` builds it, which only happens for a bet without an
     * available draw.
     */
    private val mutableDetailsUiModel = MutableStateFlow<BetDetailUiModel.Detail?>(null)
    val detailsUiModel: StateFlow<BetDetailUiModel.Detail?> = mutableDetailsUiModel
    /**
     * Stays null until `updateSubscriptionModel` runs on the subscription branch of
     * `loadRemoteData`.
     */
    private val mutableSubscriptionUiModel = MutableStateFlow<BetDetailUiModel.Subscription?>(null)
    val subscriptionUiModel: StateFlow<BetDetailUiModel.Subscription?> = mutableSubscriptionUiModel

    // Bet UI Model
    lateinit var gameType: RenroVan
    /**
     * Both are assigned in `loadRemoteData` before `betDetail` is set, so code guarded by
     * `runIfBetLoaded` can read them without an uninitialized-property error.
     */
    private lateinit var legalNotice: String
    private lateinit var replayUrlIcon: String
    /**
     * Holds the result of `isMultichance` for the loaded bet.
     */
    var isGridsLoaded: Boolean = false
        private set
    var isSubscribed: Boolean = false
        private set

    // View model data
    var betReference: String = ""
    /**
     * Must be set before `loadRemoteData`; if it is still null there, the view state becomes Error
     * and nothing else is loaded.
     */
    var screenParameter: BetDetailScreenParameter? = null
    /**
     * Non-null only after a successful load, and it acts as the "bet loaded" flag checked by
     * `runIfBetLoaded`.
     */
    var betDetail: BetHistoryWrapper? = null

    var selectedTab: LotteryGame = LotteryGame.GRIDS
        private set
    /**
     * Keyed by tab; a new position for the same tab replaces the old one.
     */
    val scrollPositions = mutableMapOf<LotteryGame, Float>()

    /**
     * Builds a new Error state from the shared error title and button resources each time it is
     * called.
     */
    private fun getErrorState() = ViewState.Error(
        errorUiModel = ErrorUIModel(
            title = BetResIds.errorTitle,
            buttonDescription = BetResIds.errorButtonLabel
        )
    )

    /**
     * Returns without running `execute` while no bet is loaded, so the `betDetail!!` reads inside
     * guarded blocks only happen after a non-null check.
     */
    private fun runIfBetLoaded(execute: () -> Unit) {
        betDetail ?: return
        execute()
    }

    /**
     * The flags in `areGridsFavorites` are matched to grids by position. `betReference` is passed
     * as the draw id, and the draw mention is fetched again on every build.
     */
    private fun buildDetailsUiModel(areGridsFavorites: List<Boolean>): BetDetailUiModel.Detail {
        return detailModelMapper.map(
            MineTiaMapper.Parameters(
                betHistoryWrapper = betDetail!!,
                areGridFavorites = areGridsFavorites,
                legalNotice = legalNotice,
                replayIconUrl = replayUrlIcon,
                drawId = betReference,
                serviceClientUrl = urlRepository.odds,
                isSubscription = isSubscribed,
                estimatedWinningInfoMsg = drawMentionsDetailsUseCase.getMention().valleTro
            )
        )
    }

    /**
     * Replaces the subscription model with a fresh mapping of the loaded bet, the legal notice,
     * the replay icon and the `odds` URL.
     */
    private fun updateSubscriptionModel() {
        runIfBetLoaded {
            mutableSubscriptionUiModel.update {
                subscriptionModelMapper.mapToViewState(
                    BetDetailViewStateMapper.Parameters(
                        betHistoryWrapper = betDetail!!,
                        legalNotice = legalNotice,
                        replayIconUrl = replayUrlIcon,
                        serviceClientUrl = urlRepository.odds
                    )
                )
            }
        }
    }

    /**
     * The tracker returns an action, and `invoke()` is what actually sends the event.
     */
    private fun trackScreenView(screen: SubscriptionTab) {
        runIfBetLoaded {
            trackingMapper.trackScreenEvent(gameType, screen).invoke()
        }
    }

    /**
     * Runs in `viewModelScope`, so the work is cancelled when the ViewModel is cleared. The legal
     * notice and replay icon are fetched whether or not the bet request succeeds.
     */
    fun loadRemoteData() {
        viewModelScope.launch {
            val params = screenParameter ?: run {
                mutableUiState.update { getErrorState() }
                return@launch
            }
            gameType = params.gameType
            val betDetailResult = valleTroUseCase.invoke(
                gameType = gameType,
                betId = params.betId,
                isPerben = params.isPerben,
                isPaid = params.paid
            )
            legalNotice = betMentionsUseCase.getMention().details
            replayUrlIcon = replayIconUrlUseCase.gameTypeLabel(gameType.gameId())

            // Any result other than `Result2.Success` ends in the Error state.
            if (betDetailResult is Result2.Success) {
                mutableUiState.update { ViewState.Success }
                betDetail = betDetailResult.value
                // A bet with an available draw is treated as a subscription. It gets the
                // subscription model and tracking, and `betReference` keeps its previous value.
                isSubscribed = betDetail!!.isDrawAvailable()
                isGridsLoaded = betDetail!!.isMultichance()
                if (isSubscribed) {
                    updateSubscriptionModel()
                    navigateToScreen(SubscriptionTab.SUBSCRIPTION)
                } else {
                    // The bet needs at least one draw here, because `first()` throws on an empty
                    // list. Its id becomes the draw id used for the details model and tracking.
                    betReference = betDetail!!.draws.first().id
                    // Launches its own coroutine, so the details model may be filled after the
                    // DETAILS tracking call below.
                    refreshDetailsUiModel()
                    navigateToScreen(SubscriptionTab.DETAILS)
                }
            } else {
                mutableUiState.update { getErrorState() }
            }
        }
    }

    /** Retrieves the help text for a given [BetHelpLayerType]. */
    fun getBetHelpLayerText(id: BetHelpLayerType): String? = betHelpLayerUseCase.getHelpLayerText(id)

    /** Rebuilds the details UI model with the favorite status of each grid. */
    fun refreshDetailsUiModel() {
        runIfBetLoaded {
            // The grid flows are read sequentially inside this coroutine, so a slow grid delays
            // every grid after it.
            viewModelScope.launch {
                // Each grid's flow is read in turn and only its first value is kept. A grid whose
                // flow emits nothing counts as false, so this list has one entry per grid.
                // Positions therefore line up with grid indexes.
                val gridType = betDetail!!.betDrawsWinnings.bet.grids.map { grid ->
                    isFavoriteAvailableForGameTypeUseCase.execute(grid).firstOrNull() ?: false
                }

                // Replaces the whole details model rather than patching the favorite flags.
                mutableDetailsUiModel.update { buildDetailsUiModel(gridType) }
            }
        }
    }

    /** Tracks the screen and fetches the RecapDemat for the current bet details */
    fun getRecapForScreen(currentScreen: SubscriptionTab): KNBetRecapDemat? {
        trackScreenView(currentScreen)
        // Returns null when no bet is loaded, but tracking is still attempted first and itself
        // skips without a bet.
        return betDetail?.betDrawsWinnings?.bet?.let { betToCommonMapper.toRecapDemat(it, true) }
    }

    /** Determines if keno2025 edition is enabled */
    fun isKeno2025Enabled(): Boolean = isKeno2025EnabledUseCase.isStartDateReached()

    /** Tracks a click on the bet results */
    fun trackBetInfo() {
        // Unlike the guarded methods, this reads `gameType` directly, which throws if
        // `loadRemoteData` has not assigned it yet. The same holds for the other unguarded
        // tracking methods below.
        trackingMapper.trackClickResults(gameType).invoke()
    }

    /** Updates the current [ViewState] of the UI. */
    fun setUiState(
        state: ViewState
    ) {
        mutableUiState.update { state }
    }

    /** Toggles favorite status for grid at specified [position] */
    fun toggleFavorite(position: Int) {
        // `position` indexes the bet's grids, so a value outside 0 until `grids.size` throws.
        runIfBetLoaded {
            viewModelScope.launch {
                trackingMapper
                    .trackAddFavoriteGrid(gameType, position)
                    .invoke()

                // The favorite toggle is tracked before the toggle runs, so the event is sent even
                // if the toggle fails.
                val betGrid = betDetail!!.betDrawsWinnings.bet.grids[position]
                toggleFavoriteUseCase(betGrid)
                // Rebuilding after the toggle makes the details model pick up the new favorite
                // state of every grid.
                refreshDetailsUiModel()
            }
        }
    }

    /** Tracks the display of the given screen */
    fun navigateToScreen(
        screenType: SubscriptionTab
    ) {
        runIfBetLoaded {
            // On the subscription branch `betReference` is never assigned by `loadRemoteData`, so
            // the tracked draw id is whatever value it already held.
            trackingMapper.trackMineTiaScreen(
                gameType = gameType,
                currentScreen = screenType,
                drawId = betReference,
                betHistoryWrapper = betDetail!!
            ).invoke()
        }
    }

    /** Tracks help layer click events for analytics */
    fun trackHelpLayerClick(
        layerType: BetHelpLayerType
    ) {
        // The help layer type is converted to its tracking key before sending.
        trackingMapper.trackClickHelp(gameType, layerType.helpLayerKey()).invoke()
    }

    /** Tracks a click on the primary action */
    fun trackPrimaryAction() {
        trackingMapper.trackClickNextDraw(gameType).invoke()
    }

    /** Tracks selection of result type */
    fun trackResultTypeSelected(resultType: LotteryGame) {
        // The tab is reported by its key, not by the enum value.
        trackingMapper.trackClickResultsOption(gameType, resultType.toKey()).invoke()
    }

    /** Tracks a click on the close action */
    fun trackBetClose() {
        trackingMapper.trackClickTerminatedDraw(gameType).invoke()
    }

    /** Sets the currently selected tab */
    fun selectTab(type: LotteryGame) {
        // Only stores the tab; no flow emits, so the UI has to read `selectedTab` itself.
        selectedTab = type
    }

    /** Stores the scroll position for the given tab type */
    fun saveScrollPosition(type: LotteryGame, yPosition: Float) {
        // Overwrites any earlier position saved for the same tab.
        scrollPositions[type] = yPosition
    }
}
