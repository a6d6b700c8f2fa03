/*
 * Drives a screen for building a bet grid and saving it as a favorite. initAlbeVex records the
 * game type and simulation flag, then combines gridState with a one-shot load of bet config types.
 * Each combined value is mapped into a draft model, written back into gridState and published as a
 * Success state; any failure becomes an Error state instead. onEvent edits gridState (ball
 * toggles, option checkbox, reset), fires tracking events, or emits one-off effects for navigation
 * and saving. Because gridState feeds the combine, an edit that changes it after init makes the
 * mapper run again and refreshes uiStateFlow.
 */
package favorite.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.grid3.BetGridFactory
import app.bet.mapping2.toLegacyProductType
import app.game.model.GameKind
import app.lottery.BetType
import app.session3.GetUserPurseAmountUseCase
import bet.config.BetConfigTypeUseCase
import bet.detail.model.Result2
import bet.favorite.usecase.AddGridToFavoriteListUseCase
import ui.bet.BetDraftUIModel
import bet.ui.model.EditableBallUIModel
import core.dispatchers.CoroutineDispatchers
import albevex.BetDraftUiMapper
import albevex.AlbeVexTracker
import albevex.model.ManageResult
import java.io.InvalidObjectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the draft grid in gridState, which both the combine pipeline and the event handlers read
 * and write.
 */
class AlbeVexViewModel(
    private val multiplesUseCase: BetConfigTypeUseCase,
    private val mapper: BetDraftUiMapper,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val addGridToFavoriteListUseCase: AddGridToFavoriteListUseCase,
    private val trackingMapper: AlbeVexTracker,
    private val betDraftToBetGridMapper: BetGridFactory,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
) : ViewModel() {

    /**
     * Assigned only by initAlbeVex; Info, Save and reset read it, so calling them before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var gameType: GameKind
    /**
     * Set by initAlbeVex and passed to the mapper and every tracking call, so it decides which
     * tracking variant is sent.
     */
    private var isSimulation = false

    /**
     * Read once at construction from the use case and exposed as is.
     */
    val userPurseAmount = getUserPurseAmountUseCase.getPurseAmount()

    /**
     * Holds the last bet types loaded successfully, written by fetchMultiples before they are
     * emitted.
     */
    private val multiples = MutableStateFlow<List<BetType>>(listOf())
    /**
     * Null until manageAlbeVex writes its first model; until then ball toggles, option toggles,
     * Save and the grid part of reset do nothing.
     */
    val gridState: MutableStateFlow<BetDraftUIModel?> = MutableStateFlow(null)

    // État de la vue
    private val uiState: MutableStateFlow<AlbeVexState> =
        MutableStateFlow(AlbeVexState.Loading)
    val uiStateFlow: StateFlow<AlbeVexState> = uiState.asStateFlow()

    // Evénements ponctuels
    private val effects = MutableSharedFlow<AlbeVexEffect>()
    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is lost.
     */
    val eventFlow: SharedFlow<AlbeVexEffect>
        get() = effects.asSharedFlow()

    fun onEvent(event: AlbeVexEvent) {
        when (event) {
            is AlbeVexEvent.ToggleBall -> toggleBall(event.ball)
            AlbeVexEvent.ToggleSelectionMode -> toggleSelectionMode()
            is AlbeVexEvent.Info -> {
                // The tracker returns a function, and the trailing () calls it at once to send the
                // view event.
                trackingMapper.createViewEvent(gameType, isSimulation)()
            }

            AlbeVexEvent.Back -> viewModelScope.launch { effects.emit(AlbeVexEffect.NavigateBack) }
            AlbeVexEvent.Cancel -> viewModelScope.launch { effects.emit(AlbeVexEffect.Dismiss) }

            // Tracking fires before the coroutine starts, and Saved is emitted only after execute
            // returns, so a throwing execute means no Saved effect.
            AlbeVexEvent.Save -> {
                gridState.value?.let { betDraftUIModel ->
                    val betGrid = betDraftToBetGridMapper.toBetGrid(gameType, betDraftUIModel)
                    trackingMapper.createSaveGridEvent(gameType, isSimulation)()
                    viewModelScope.launch {
                        addGridToFavoriteListUseCase.execute(betGrid)
                        effects.emit(AlbeVexEffect.Saved)
                    }
                }
            }
        }
    }

    fun initAlbeVex(gameType: GameKind, isFromSimulation: Boolean) {
        this.gameType = gameType
        this.isSimulation = isFromSimulation

        // Collection runs on the IO dispatcher, while flowOn in manageAlbeVex moves the combine
        // work to the default dispatcher.
        viewModelScope.launch(coroutineContextProvider.ioDispatcher) {
            manageAlbeVex(isFromSimulation)
                .catch {
                    // The catch comes after the combine, so one failure ends collection; later
                    // grid edits no longer reach uiState unless initAlbeVex is called again.
                    uiState.emit(AlbeVexState.AlbeVexError(createErrorUiModel()))
                }
                .collect {
                    uiState.emit(AlbeVexState.AlbeVexSuccess(it))
                }
        }
    }

    fun reset() {
        if (isSimulation) {
            trackingMapper.createClearGridEvent(gameType)()
        }
        // Replaces the grid with one where nothing is selected, which makes the combine rebuild the model.
        gridState.value?.let { grid ->
            gridState.update { mapper.resetSelectedOptions(grid) }
        }
    }

    /**
     * For example, a game whose toLegacyProductType is null emits an empty list, so the grid is
     * built with no bet types instead of failing.
     */
    private suspend fun fetchMultiples(gameType: GameKind): Flow<List<BetType>> =
        flow {
            val type = gameType.toLegacyProductType() ?: run {
                emit(emptyList())
                return@flow
            }

            // Any non-success result throws, which the catch in initAlbeVex turns into
            // the Error state.
            when (val result = multiplesUseCase.getBetConfigTypes(type)) {
                is Result2.Success -> {
                    multiples.value = result.value
                    emit(result.value)
                }

                else -> throw InvalidObjectException("Tableau des multiples en erreur")
            }
        }

    /**
     * combine waits until both sources have emitted, so the first model is built from the initial
     * null grid. The config flow emits once, and combine keeps that list, so later grid changes
     * are rebuilt with the same bet types.
     */
    private suspend fun manageAlbeVex(isFromSimulation: Boolean): Flow<ManageResult> =
        gridState
            .combine(fetchMultiples(gameType)) { currentState, multiples ->
                val res = mapper.createBetDraftUiModel(
                    isFromSimulation,
                    gameType,
                    currentState,
                    multiples
                )
                // Writing the mapped model back means the event handlers always edit the model the
                // mapper produced, not the raw input.
                gridState.value = res.model
                res
            }
            .flowOn(coroutineContextProvider.defaultDispatcher)

    // Full-screen error shown when the favorite creation flow fails
    private fun createErrorUiModel() = ErrorUIModel(
        R.string.favorite_creation_error_title
    )

    /**
     * For example, toggling unselected ball 7 returns ball 7 with selected = true in the classic
     * list, and a null specialNumbers stays null.
     */
    private fun toggleBall(ball: EditableBallUIModel) {
        gridState.value = gridState.value?.let { currentState ->
            currentState.copy(
                grid = currentState.grid.copy(
                    classicNumbers = toggleSelection(ball, currentState.grid.classicNumbers),
                    specialNumbers = currentState.grid.specialNumbers?.let { toggleSelection(ball, it) }
                )
            )
        }
    }

    private fun toggleSelection(
        selectionToToggle: EditableBallUIModel,
        balls: List<EditableBallUIModel>
    ): List<EditableBallUIModel> = balls.map {
        when (it) {
            // Balls match by equality, including selected. A ball equal to the target in both
            // the classic and special lists flips in both.
            selectionToToggle -> selectionToToggle.copy(selected = !selectionToToggle.selected)
            else -> it
        }
    }

    /**
     * Flips whichever of the two checkboxes is present, then sends a tracking event carrying each
     * one's new checked value.
     */
    private fun toggleSelectionMode() {
        gridState.update { gridState ->
            gridState?.copy(
                option = gridState.option?.copy(checked = !gridState.option!!.checked),
                newDesignedOption = gridState.newDesignedOption?.let { newDesignedOption ->
                    newDesignedOption.copy(
                        checkbox = newDesignedOption.checkbox.copy(
                            checked = !newDesignedOption.checkbox.checked
                        )
                    )
                }
            )
        }

        gridState.value?.option?.let {
            val optionTracking = trackingMapper.createSelectionOptionEvent(gameType, it.checked, isSimulation)
            // The tracker may return null for this option, in which case nothing is sent.
            optionTracking?.invoke()
        }

        gridState.value?.newDesignedOption?.let {
            val newOptionTracking =
                trackingMapper.createSelectionOptionEvent(gameType, it.checkbox.checked, isSimulation)
            newOptionTracking?.invoke()
        }
    }
}
