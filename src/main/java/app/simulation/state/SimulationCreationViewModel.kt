/*
 * Runs a simulation-creation screen. `initSimulationCreation` combines the editable bet draft with
 * the multiples fetched for the game into a UI model, which it publishes on `eventFlow`; any
 * failure becomes an error screen. User actions reach `onEvent`, which edits the shared `betDraft`
 * flow (toggling balls or options, clearing) or emits one-shot navigation actions on `results`.
 * The draft starts null, and the first combined emission fills it from the last stored grid or
 * from the mapped draft. `onEvent` ignores every action until `gameType` is set, so
 * `initSimulationCreation` has to run first.
 */
package app.simulation.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.grid3.BetGridFactory
import app.bet.mapping2.toLegacyProductType
import app.game.model.GameKind
import app.grid.action.GridAction
import app.grid.action.SimulationAction
import app.lottery.BetType
import app.session3.GetUserPurseAmountUseCase
import simulation.SimulationCreationUIModel
import app.errors.ErrorDefaults as DefaultErrorMessages
import bet.config.BetConfigTypeUseCase
import bet.detail.model.Result2
import bet.grid.storage.BetGridPreferencesReader
import bet.grid.storage.BetGridPreferencesWriter
import bet.ui.model.EditableBallUIModel
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationDetailsParameters
import java.io.InvalidObjectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import simulation.ui.SimulationBetDraftMapper
import simulation.ui.SimulationTracker
import ui.bet.BetDraftUIModel

class SimulationCreationViewModel(
    private val multiplesUseCase: BetConfigTypeUseCase,
    private val mapper: SimulationBetDraftMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val trackingMapper: SimulationTracker,
    private val betDraftToBetGridMapper: BetGridFactory,
    private val getLastUserSimulatedGridUseCase: BetGridPreferencesReader,
    private val addLastUserSimulatedGridUseCase: BetGridPreferencesWriter,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel() {
    /**
     * Set by `initSimulationCreation`; `onEvent` checks `isInitialized` on it before handling any
     * action.
     */
    lateinit var gameType: GameKind

    /**
     * Assigned only when non-null parameters are passed in, and read by Play, so an earlier
     * `initSimulationCreation` call must have supplied parameters before Play is sent.
     */
    private lateinit var simulationParameters: SimulationCreationParameters

    private val multiples = MutableStateFlow<List<BetType>>(emptyList())

    /**
     * Null until the first combined emission in `manageSimulationCreation`; while it is null, ball
     * toggles, option toggles, clear and Play change nothing.
     */
    private val betDraft: MutableStateFlow<BetDraftUIModel?> = MutableStateFlow(null)
    val betDraftState get() = betDraft

    // Simulation creation state
    private val eventState: MutableStateFlow<SimulationCreationState> =
        MutableStateFlow<SimulationCreationState>(SimulationCreationState.Loading)
    val eventFlow: StateFlow<SimulationCreationState> = eventState.asStateFlow()

    /**
     * Has no replay or buffer, so an action emitted while nothing collects `results` is not
     * delivered.
     */
    private val simulationResults: MutableSharedFlow<SimulationAction> = MutableSharedFlow()
    val results get() = simulationResults.asSharedFlow()

    val purseAmount: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    fun initSimulationCreation(
        type: GameKind,
        parameters: SimulationCreationParameters? = null,
    ) {
        gameType = type
        // A null argument keeps the parameters from an earlier call, which is what lets Retry work
        // without passing them again.
        parameters?.let { simulationParameters = it }
        // Every call, Retry included, launches its own collection in `viewModelScope`.
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            manageSimulationCreation()
                .catch {
                    // After `catch` the flow completes, so the screen stays on the error state
                    // until Retry starts a new collection.
                    eventState.emit(SimulationCreationState.SimulationCreationError(buildDefaultScreen()))
                }
                .collect { simulation ->
                    eventState.emit(SimulationCreationState.SimulationCreationSuccess(simulation))
                }
        }
    }

    fun onEvent(event: GridAction) {
        if (::gameType.isInitialized.not()) return
        when (event) {
            GridAction.DisplayScreen -> trackingMapper.trackView(gameType).invoke()
            // Retry passes no parameters, so the stored `simulationParameters` are reused.
            GridAction.Retry -> initSimulationCreation(gameType)
            GridAction.Purse -> viewModelScope.launch {
                simulationResults.emit(SimulationAction.Dismiss)
            }
            GridAction.Play -> {
                betDraft.value?.let { betDraft ->
                    trackingMapper.trackSimulate(gameType).invoke()
                    // The grid is saved as the last simulated grid before Play is emitted, so a
                    // later first emission in `computeBetGrid` restores this grid for the same
                    // game.
                    val grid = betDraftToBetGridMapper.toBetGrid(gameType, betDraft).also(
                        addLastUserSimulatedGridUseCase::save
                    )
                    viewModelScope.launch {
                        simulationResults.emit(
                            SimulationAction.Play(
                                SimulationDetailsParameters(simulationParameters, grid)
                            )
                        )
                    }
                }
            }
            GridAction.ClearGrid -> clearBetDraft()
            is GridAction.ToggleBall -> toggleBall(event.ball)
            GridAction.ToggleOption -> resetOptions()
        }
    }

    /*** PRIVATE FUNCTIONS ***/

    /**
     * Fetches the available multiples for the given game type
     */
    private suspend fun fetchMultiples(gameType: GameKind): Flow<List<BetType>> {
        return flow {
            // A game with no legacy product type yields an empty multiples list instead of an
            // error. A non-success result throws, and that exception ends in the error state set
            // by `initSimulationCreation`.
            when (val game = gameType.toLegacyProductType()) {
                null -> emit(emptyList())
                else ->
                    when (val result = multiplesUseCase.getBetConfigTypes(game)) {
                        is Result2.Success -> {
                            multiples.value = result.value
                            emit(result.value)
                        }
                        else -> throw InvalidObjectException("Tableau des multiples en erreur")
                    }
            }
        }
    }

    private suspend fun manageSimulationCreation(): Flow<SimulationCreationUIModel> {
        // `combine` emits only after both flows have produced a value. Because `fetchMultiples`
        // emits once, every later emission is driven by a change to `betDraft`.
        return combine(
            betDraft,
            fetchMultiples(gameType)
        ) { betDraft, multiples ->
            mapper.createSimulationModel(
                gameType = gameType,
                betDraft = betDraft,
                multiple = multiples
            ).also { simulationCreation ->
                if (this.betDraft.value == null) {
                    // On the first emission, a stored last grid replaces the draft. With no stored
                    // grid, the mapped draft is used.
                    computeBetGrid(simulationCreation.betDraft)
                } else {
                    // Writes the mapped draft back. `StateFlow` skips a value equal to the current
                    // one, so an unchanged draft does not trigger `combine` again.
                    this.betDraft.value = simulationCreation.betDraft
                }
            }
        }.flowOn(coroutineContextProvider.defaultDispatcher)
    }

    /**
     * Built from fixed default texts and shown whenever the creation flow fails.
     */
    private fun buildDefaultScreen() = ErrorUIModel(
        title = DefaultErrorMessages.TITLE,
        buttonDescription = DefaultErrorMessages.BUTTON_DESCRIPTION
    )

    /**
     * Toggles the selection of the given ball in the classic and special numbers
     */
    private fun toggleBall(ball: EditableBallUIModel) {
        // `run` on a null draft returns null, so toggling before the first emission leaves the
        // draft null.
        betDraft.value = betDraft.value?.run {
            // The lambda is invoked at once to build both lists. A draft without special numbers
            // keeps `specialNumbers` null.
            val (transformBalls, transformStars) = {
                grid.classicNumbers.mapTransform(ball) to grid.specialNumbers?.mapTransform(ball)
            }()

            copy(
                grid = grid.copy(
                    classicNumbers = transformBalls,
                    specialNumbers = transformStars
                )
            )
        }
    }

    /**
     * Matches by equality, including selected, and flips the state of the ball passed in. A ball
     * equal to items in both lists toggles in both.
     */
    private fun List<EditableBallUIModel>.mapTransform(ball: EditableBallUIModel) =
        map { if (it == ball) ball.copy(selected = ball.selected.not()) else it }

    /**
     * Toggles the options of the bet draft and tracks their new state
     */
    fun resetOptions() {
        // `update` retries its lambda if another write lands meanwhile, so concurrent toggles are
        // not lost. A missing `option` or `newDesignedOption` stays null.
        betDraft.update { previousDraft ->
            previousDraft?.let { betDraft ->
                betDraft.copy(
                    option = betDraft.option?.run {
                        copy(checked = this.checked.not())
                    },
                    newDesignedOption = betDraft.newDesignedOption?.run {
                        copy(checkbox = this.checkbox.copy(checked = this.checkbox.checked.not()))
                    }
                )
            }
        }

        // Tracking reads the draft after the update, so it reports the new checked state.
        // `trackSelectionOption` can return null, in which case nothing is tracked.
        betDraft.value?.let { betDraft ->
            betDraft.option?.let { option ->
                trackingMapper.trackSelectionOption(
                    gameType = gameType,
                    option = option.checked
                )?.invoke()
            }
            // When a draft has both kinds of option, each one is tracked separately.
            betDraft.newDesignedOption?.let { newDesignedOption ->
                trackingMapper.trackSelectionOption(
                    gameType = gameType,
                    option = newDesignedOption.checkbox.checked
                )?.invoke()
            }
        }
    }

    /**
     * Resets the bet draft when the grid is cleared
     */
    private fun clearBetDraft() {
        // The clear is tracked even when no draft exists yet and the method returns on the next
        // line.
        trackingMapper.trackClearGrid(gameType).invoke()
        // The reset is always computed from this snapshot, not from the value read inside the
        // loop.
        val betDraft = betDraft.value ?: return
        // The loop repeats only the swap, and stops once no other write has come between reading
        // `current` and `compareAndSet`.
        while(true) {
            val current = this.betDraft.value
            val result = mapper.resetBetDraft(betDraft)
            if(this.betDraft.compareAndSet(current, result)) {
                break
            }
        }
    }

    /// Compute initial state of bet grid
    private fun computeBetGrid(currentBetDraft: BetDraftUIModel) {
        // If no grid is stored for this game, the current draft is used as is.
        betDraft.value = getLastUserSimulatedGridUseCase.getLastGrid(gameType)?.let { lastGrid ->
            mapper.selectLastBetGrid(
                lastBetGrid = lastGrid,
                currentBetDraftUIModel = currentBetDraft
            )
        } ?: currentBetDraft
    }
}
