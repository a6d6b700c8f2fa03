/*
 * Holds the list screen's state for one game type. loadFlashCodes collects the list use case, and
 * each result either raises an error snackbar or replaces the list with mapped cards and marks it
 * idle. User events arrive through onEvent, which either updates the state or emits navigation
 * actions on effectsFlow. Tracking of the loaded count fires once on the first success and again
 * on demand through trackFlashCodesIfLoaded.
 */
package app.ralsavia.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.EmptyUIModel
import app.banner.ErrorUIModel
import app.session3.GetUserPurseAmountUseCase
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import melvitec.RalsaViaEvent
import melvitec.RalsaViaEvent.DisplayDeletedRalsaViaSnackbar
import melvitec.RalsaViaEvent.RalsaViaClicked
import melvitec.RalsaViaEvent.NewGame
import melvitec.RalsaViaListState
import melvitec.ListStatus
import melvitec.NavigationAction
import melvitec.NavigationAction.OpenRalsaViaDetails
import melvitec.NavigationAction.StartNewGame
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.RalsaViaCardUiMapper
import mapper.RalsaViaTrackingMapper
import res.AppAnimations
import res.AppStrings
import usecase.GetFlashCodeListUseCase

@Suppress("LateinitVar")
internal class RalsaViaListViewModel(
    private val getRalsaViaListUseCase: GetFlashCodeListUseCase,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
    private val trackingMapper: RalsaViaTrackingMapper,
    private val ralsaViaCardUiMapper: RalsaViaCardUiMapper,
) : ViewModel() {

    val userPurseAmountFlow: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    /**
     * Set only by loadFlashCodes; handling NewGame reads it, so that event arriving first throws
     * UninitializedPropertyAccessException inside the launched coroutine.
     */
    private lateinit var gameType: RenroVan
    /**
     * Becomes true on the first successful result and is never reset; it gates both calls that
     * send the loaded tracking.
     */
    private var flashCodesLoaded = false
    /**
     * Size of the latest successful list, for example 3 after a result of three bets.
     */
    private var ralsaViaCount = 0

    /**
     * With no replay or buffer, an action emitted while nothing collects effectsFlow is dropped,
     * and emit suspends until the current collectors take it.
     */
    private val effects = MutableSharedFlow<NavigationAction>()
    val effectsFlow: SharedFlow<NavigationAction> = effects.asSharedFlow()

    /**
     * The empty-state button sends NewGame through onEvent, so pressing it tracks the game type
     * and then starts a new game.
     */
    private val uiStateFlow = MutableStateFlow(
        value = RalsaViaListState(
            emptyUIModel = EmptyUIModel(
                lottieRawId = AppAnimations.EMPTY,
                title = AppStrings.ralsaViaListEmptyTitle,
                buttonDescription = AppStrings.ralsaViaListNewGameButton,
                action = {
                    onEvent(NewGame)
                },
            ),
        )
    )
    val uiState: StateFlow<RalsaViaListState> = uiStateFlow

    /**
     * Each call stores the game type and starts another collection in viewModelScope; earlier
     * collections keep running, because none is cancelled.
     */
    fun loadFlashCodes(gameType: RenroVan) {
        this.gameType = gameType
        viewModelScope.launch {
            getRalsaViaListUseCase(
                gameType = gameType,
            ).collect(RalsaViaListCollector())
        }
    }

    fun onEvent(event: RalsaViaEvent) {
        viewModelScope.launch {
            when (event) {
                is DisplayDeletedRalsaViaSnackbar -> uiStateFlow.update {
                    it.copy(
                        displayErrorSnackBar = event.displayOrNot,
                        snackBarErrorModel = ErrorUIModel(AppStrings.ralsaViaDeletedError)
                    )
                }
                NewGame -> {
                    trackGameType()
                    effects.emit(StartNewGame(gameType))
                }
                is RalsaViaClicked -> {
                    effects.emit(OpenRalsaViaDetails(event.ralsaViaId))
                }
            }
        }
    }

    private fun trackGameType() {
        trackingMapper.trackGameType(gameType).invoke()
    }

    /**
     * Re-sends the loaded tracking with the last stored count and game type; it does nothing until
     * a first success has arrived.
     */
    fun trackFlashCodesIfLoaded() {
        if (flashCodesLoaded) {
            trackingMapper.trackFlashCodesLoaded(
                numberOfFlashCodes = ralsaViaCount,
                gameType = gameType,
            ).invoke()
        }
    }

    /**
     * Receives every result of the list flow; an error keeps the current list and only shows the
     * load-error snackbar.
     */
    private inner class RalsaViaListCollector : FlowCollector<Result<List<Bet>, EmptyTrackingData>> {
        override suspend fun emit(value: Result<List<Bet>, EmptyTrackingData>) {
            // Pending leaves the state untouched, so the loading status stays until a result
            // arrives.
            if (value is Result.Error) {
                uiStateFlow.update {
                    it.copy(
                        displayErrorSnackBar = true,
                        snackBarErrorModel = ErrorUIModel(AppStrings.ralsaViaListLoadError)
                    )
                }
            } else if (value is Result.Success) {
                // The count is stored before tracking, so the first-load event reports the size of
                // this result.
                ralsaViaCount = value.value.count()
                sendFlashCodesLoadedTracking()
                uiStateFlow.update {
                    it.copy(
                        listStatus = ListStatus.IDLE,
                        ralsaViaList = value.value.reversed().map { ralsavia ->
                            ralsaViaCardUiMapper.mapToRalsaViaCardUi(ralsavia)
                        },
                    )
                }
            }
        }
    }

    // Sends the loaded tracking only for the first successful load.
    private fun sendFlashCodesLoadedTracking() {
        if (!flashCodesLoaded) {
            trackingMapper.trackFlashCodesLoaded(
                numberOfFlashCodes = ralsaViaCount,
                gameType = gameType,
            ).invoke()
            flashCodesLoaded = true
        }
    }

}
