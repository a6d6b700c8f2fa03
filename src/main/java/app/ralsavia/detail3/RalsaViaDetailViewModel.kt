/*
 * Drives a bet detail screen. initRalsaVia stores the game type and starts collecting the bet
 * lookup flow, and RalsaViaDetailCollector turns each result into a new RalsaViaDetailsState on
 * state. onEvent handles screen events: some fire one-shot RalsaViaDetailEffect values on events,
 * and others rewrite state for favorites, deletion errors and the snackbar flag. State writes use
 * read, copy and compareAndSet loops so that updates from concurrent coroutines are not lost.
 * currentBet is set only after a successful lookup arrives, so grid and delete events depend on
 * that having happened.
 */
package app.ralsavia.detail3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.gameKind
import app.bet.format2.DatamatrixUseCase
import app.bet.mapper.BetGridMapper
import app.betinfo.GetHelpLayerTextUseCase
import app.banner.ErrorUIModel
import app.ralsavia.detail2.RalsaViaDetailMapper
import app.ralsavia.detail2.RalsaViaDetailTracker
import app.ralsavia.usecase.DeleteRalsaViaUseCase
import app.ralsavia.usecase.GetRalsaViaUseCase
import app.resources.MaitreStrings
import app.session3.ClearUserSessionUseCase
import app.session3.GetUserPurseAmountUseCase
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import bet.favorite.usecase.ToggleFavoriteUseCase
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import ralsavia.RalsaViaDetailEffect
import ralsavia.RalsaViaDetailEvent
import ralsavia.RalsaViaDetailUiState
import ralsavia.RalsaViaDetailsState
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * getUserPurseAmountUseCase is not kept as a property; it is only used once to build
 * purseAmountFlow.
 */
internal class RalsaViaDetailViewModel(
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
    private val ralsaViaDetailModelMapper: RalsaViaDetailMapper,
    private val trackingMapper: RalsaViaDetailTracker,
    private val getRalsaViaUseCase: GetRalsaViaUseCase,
    private val getDatamatrixUseCase: DatamatrixUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val betDetailGridsModelMapper: BetGridMapper,
    private val deleteRalsaViaUseCase: DeleteRalsaViaUseCase,
    private val getBetHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val notifyEndBetUseCase: ClearUserSessionUseCase
) : ViewModel() {

    /**
     * Set by initRalsaVia; tracking and event handling read it, so initRalsaVia must run first.
     */
    private lateinit var gameType: RenroVan
    /**
     * Read by trackScreen; it stays false until initRalsaVia sets it.
     */
    private var isConfirmation = false

    /**
     * Holds the bet from the latest Success result; reading it before one arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentBet: Bet

    /**
     * Obtained once at construction, so every read of purseAmount returns this same flow instance.
     */
    private val purseAmountFlow: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()
    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the effect,
     * and effects emitted while nobody collects events are dropped.
     */
    private val eventChannel: MutableSharedFlow<RalsaViaDetailEffect> = MutableSharedFlow()
    val events: SharedFlow<RalsaViaDetailEffect> = eventChannel.asSharedFlow()

    private val stateChannel = MutableStateFlow(RalsaViaDetailsState())
    val state: StateFlow<RalsaViaDetailsState> = stateChannel

    val purseAmount: Flow<String>
        get() = purseAmountFlow

    private suspend fun showHelpLayer(betHelpLayerType: BetHelpLayerType) {
        // trackHelp returns an action that is invoked at once, so the tracking happens even when
        // no help text is found.
        trackingMapper.trackHelp(gameType, betHelpLayerType)()
        // A null text emits no effect, so the webview is not opened.
        getBetHelpLayerUseCase.getHelpLayerText(betHelpLayerType)?.let { url ->
            eventChannel.emit(RalsaViaDetailEffect.OpenWebview(url))
        }
    }

    private fun trackScreen() {
        // Sends the isConfirmation value from the latest initRalsaVia call along with the game
        // kind.
        trackingMapper.trackView(gameType.gameKind(), isConfirmation)()
    }


    fun initRalsaVia(gameType: RenroVan, id: String, isConfirmation: Boolean) {
        this.gameType = gameType
        this.isConfirmation = isConfirmation
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // each emitted Result reaches the collector in order.
        viewModelScope.launch {
            getRalsaViaUseCase.execute(id, gameType).collect(RalsaViaDetailCollector(gameType))
        }
    }

    fun onEvent(event: RalsaViaDetailEvent) {
        when (event) {
            is RalsaViaDetailEvent.DisplayScreen -> trackScreen()
            is RalsaViaDetailEvent.PurseRefresh -> notifyEndBetUseCase()

            is RalsaViaDetailEvent.ScanReceipt -> viewModelScope.launch {
                trackingMapper.trackBraleVo(event.gameType)()
                eventChannel.emit(RalsaViaDetailEffect.ScanReceipt)
            }

            is RalsaViaDetailEvent.SalesPoint -> viewModelScope.launch {
                trackingMapper.trackSalesPoint(event.gameType)()
                eventChannel.emit(RalsaViaDetailEffect.SalesPoint)
            }

            is RalsaViaDetailEvent.OpenWebview -> viewModelScope.launch {
                eventChannel.emit(RalsaViaDetailEffect.OpenWebview(event.url))
            }

            is RalsaViaDetailEvent.HelpLayer -> viewModelScope.launch {
                showHelpLayer(event.helpLayerID)
            }

            is RalsaViaDetailEvent.SaveGridToFavorite -> viewModelScope.launch {
                // betGridIndex must be within currentBet.grids, or this throws
                // IndexOutOfBoundsException.
                val betGrid = currentBet.grids[event.betGridIndex]
                // A true result triggers favorite tracking; a false result skips it but still
                // rebuilds the grids.
                val grid = toggleFavoriteUseCase(betGrid)
                if (grid) trackingMapper.trackFavorite(gameType)()
                // first() suspends until each grid's flow emits, and null statuses are dropped
                // from the list.
                val gridFavoriteStatus = currentBet.grids.mapNotNull {
                    isFavoriteAvailableForGameTypeUseCase.execute(it).first()
                }
                var previousState: RalsaViaDetailsState
                // Retries while another writer changes the state between the read and
                // compareAndSet. uiState becomes Success even if uiModel was null, in which case
                // it stays null.
                do {
                    previousState = stateChannel.value
                    val newGridsModel =
                        stateChannel.value.uiModel?.copy(
                            grids = betDetailGridsModelMapper.buildGridsSection(
                                currentBet, gridFavoriteStatus
                            )
                        )
                } while (
                    !stateChannel.compareAndSet(
                        expect = previousState,
                        update = previousState.copy(
                            uiState = RalsaViaDetailUiState.Success,
                            uiModel = newGridsModel
                        ),
                    )
                )
            }


            is RalsaViaDetailEvent.DeleteRalsaVia -> {
                // Tracked synchronously before the request is launched, so it fires whatever the
                // deletion result is.
                trackingMapper.trackDelete(gameType)()
                viewModelScope.launch {
                    // Only Result.Success counts as deleted; any other result shows the generic
                    // error snackbar instead.
                    when (deleteRalsaViaUseCase.execute(currentBet.externalId, gameType)) {
                        is Result.Success -> eventChannel.emit(RalsaViaDetailEffect.RalsaViaDeleted)
                        else -> {
                            var previousState: RalsaViaDetailsState
                            // Retries the read until compareAndSet succeeds against an unchanged
                            // state, so a concurrent update is kept.
                            do {
                                previousState = stateChannel.value
                            } while (
                                !stateChannel.compareAndSet(
                                    expect = previousState,
                                    update = previousState.copy(
                                        displayErrorSnackBar = true,
                                        snackBarErrorModel = ErrorUIModel(
                                            MaitreStrings.genericError
                                        )
                                    ),
                                )
                            )
                        }
                    }
                }
            }

            is RalsaViaDetailEvent.SnackBarHasBeenDisplayed -> {
                // Only the flag is cleared; snackBarErrorModel keeps its last value until the next
                // error replaces it.
                var previousState: RalsaViaDetailsState
                do {
                    previousState = stateChannel.value
                } while (
                    !stateChannel.compareAndSet(
                        expect = previousState,
                        update = previousState.copy(
                            displayErrorSnackBar = false
                        ),
                    )
                )
            }
        }
    }


    // Turns each flash code lookup result into a new screen state.
    private inner class RalsaViaDetailCollector(private val type: RenroVan) :
        FlowCollector<Result<Bet, EmptyTrackingData>> {
        /**
         * A Success replaces currentBet and rebuilds the whole uiModel, while any other result
         * switches uiState to Error and keeps the previous uiModel.
         */
        override suspend fun emit(value: Result<Bet, EmptyTrackingData>) {
            when (value) {
                is Result.Success -> {
                    currentBet = value.value
                    var previousState: RalsaViaDetailsState
                    do {
                        previousState = stateChannel.value
                        val bet = currentBet
                        // The datamatrix and favorite statuses are recomputed on every retry of
                        // the loop, so a contended update repeats these calls.
                        val datamatrix = getDatamatrixUseCase(bet)
                        val gridFavoriteStatus =
                            currentBet.grids.mapNotNull { isFavoriteAvailableForGameTypeUseCase.execute(it).first() }

                        val newState = previousState.copy(
                            uiState = RalsaViaDetailUiState.Success,
                            uiModel = ralsaViaDetailModelMapper.map(
                                bet,
                                gridFavoriteStatus, type, datamatrix
                            )
                        )
                    } while (!stateChannel.compareAndSet(expect = previousState, update = newState))
                }

                else -> {
                    var previousState: RalsaViaDetailsState
                    do {
                        previousState = stateChannel.value
                        // This error carries both a message and a button description, unlike the
                        // deletion snackbar, which only carries the generic message.
                        val newState = previousState.copy(
                            uiState = RalsaViaDetailUiState.Error(
                                ErrorUIModel(
                                    MaitreStrings.genericError,
                                    buttonDescription = MaitreStrings.errorButton
                                )
                            )
                        )
                    } while (!stateChannel.compareAndSet(expect = previousState, update = newState))
                }
            }
        }
    }
}
