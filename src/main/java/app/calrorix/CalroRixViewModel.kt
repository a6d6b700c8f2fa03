/*
 * Drives the ball-selection screen for one bet grid. init stores the game type, grid and index,
 * fetches the draw offer for the game's product type, and publishes either a mapped Success state
 * or an Error state. Each ball toggle rebuilds the grid through the grid builder, marks its
 * validity with the winnings calculator and republishes the mapped state, while navigation
 * requests go out on the events flow. init must run before onEvent, because the lateinit grid and
 * game type are read by the event paths.
 */
package app.calrorix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.convert.withValidity
import app.bet.factory.GridBuilder
import app.bet.grid2.BetGridStateMapper
import app.bet.mapping2.toProductType
import app.calrorix.ui.CalroRixDestination
import app.calrorix.ui.CalroRixEvent
import app.calrorix.ui.CalroRixState
import app.lottery.DrawOffer
import app.slices.PurseAmountSource
import app.winnings.WinningsCalculator
import bet.BetResIds
import bet.config.BetDrawOfferUseCase
import bet.detail.model.Result2
import app.bet.origin.BetOrigin
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CalroRixViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val getBetDrawOfferUseCase: BetDrawOfferUseCase,
    private val calroRixModelMapper: BetGridStateMapper,
    private val createBetGridGameUseCase: GridBuilder,
    private val betMultiplesUtils: WinningsCalculator,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    private lateinit var gameType: RenroVan
    private lateinit var grid: BetGrid
    private var gridIndex: Int = 0
    /**
     * Assigned only when the offer fetch succeeds. Success states exist only after that, so
     * selectBall, which requires a Success state, never reads it unset.
     */
    private lateinit var offer: DrawOffer


    private val mutableState = MutableStateFlow<CalroRixState>(CalroRixState.Loading)
    val state = mutableState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors take
     * the destination, and a destination emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<CalroRixDestination>()
    val events: SharedFlow<CalroRixDestination> = mutableEvents

    fun init(
        gameType: RenroVan,
        betGrid: BetGrid,
        gridIndex: Int
    ) {
        this.gameType = gameType
        this.grid = betGrid
        this.gridIndex = gridIndex
        // The fields are set before launching, so events handled while the fetch is pending can
        // already read grid and gameType.
        viewModelScope.launch {
            val betDrawResult = getBetDrawOfferUseCase.getBetDrawOffer(
                betConfigType = gameType.toProductType()
            )
            if (betDrawResult is Result2.Success) {
                offer = betDrawResult.value
                mutableState.update {
                    calroRixModelMapper.buildGridState(
                        gameType = gameType,
                        grid = grid,
                        gridIndex = gridIndex,
                        offer = offer
                    )
                }
            } else {
                showError()
            }
        }
    }

    fun onEvent(event: CalroRixEvent) {
        viewModelScope.launch {
            when (event) {
                is CalroRixEvent.BallSelected -> {
                    selectBall(event.ballId, event.isSelected)
                }

                is CalroRixEvent.EditionDone -> {
                    // Sends the numbers of the grid as last rebuilt by selectBall, or of the grid
                    // given to init if no ball was toggled.
                    mutableEvents.emit(
                        CalroRixDestination.EditionDone(
                            balls = this@CalroRixViewModel.grid.numbers
                        )
                    )
                }

                is CalroRixEvent.Back -> {
                    mutableEvents.emit(CalroRixDestination.Back)
                }

                CalroRixEvent.PurseClick -> {
                    mutableEvents.emit(CalroRixDestination.Payment)
                }
            }

        }
    }

    private fun showError() {
        mutableState.update {
            CalroRixState.Error(
                ErrorUIModel(
                    title = BetResIds.errorTitle,
                    buttonDescription = BetResIds.errorButtonDescription
                )
            )
        }
    }

    /**
     * Does nothing unless a Success state is shown, so toggles arriving while loading or in error
     * are ignored. The first mapper call applies the toggle to the current grid to get the new
     * selection. The grid is rebuilt from that selection and stored before the second call, so the
     * published state is mapped from the rebuilt grid.
     */
    private fun selectBall(ballId: String, isSelected: Boolean) {
        val currentState = state.value
        if (currentState is CalroRixState.Success) {
            val editedGrid = recalculateGrid(
                buildSelectionState(
                    updatedBallId = ballId,
                    updatedBallSelected = isSelected
                ).uiModel.selectedBalls
            )
            grid = editedGrid
            mutableState.value = buildSelectionState(
                updatedBallId = ballId,
                updatedBallSelected = isSelected
            )
        }
    }

    /**
     * Rebuilds with no special numbers, the current stake and a manual origin. The grid is then
     * marked valid when the calculator accepts its classic count for the offer's bet type. For
     * example, a built grid with 5 balls passes nbClassicSelected = 5 and nbSpecialSelected null;
     * the count comes from the built grid, not from the input list.
     */
    private fun recalculateGrid(selectedNumbers: List<String>): BetGrid {
        return createBetGridGameUseCase
            .buildGrid(
                gameType = gameType,
                classicNumbers = selectedNumbers,
                specialNumbers = emptyList(),
                stake = this.grid.stake,
                creationType = BetOrigin.MANUAL
            ).let { builtGrid ->
                builtGrid.withValidity(
                    isValid = betMultiplesUtils.isWinningGrid(
                        nbClassicSelected = builtGrid.balls.size,
                        nbSpecialSelected = null,
                        gameType = gameType,
                        multiples = offer.betType
                    )
                )
            }
    }


    private fun buildSelectionState(
        updatedBallId: String?,
        updatedBallSelected: Boolean
    ): CalroRixState.Success =
        calroRixModelMapper.buildGridState(
            gameType = gameType,
            grid = grid,
            gridIndex = gridIndex,
            offer = offer,
            updatedBallId = updatedBallId,
            updatedBallSelected = updatedBallSelected
        )

}
