/*
 * Drives a pack recap screen where the user edits a bet grid, either by hand or by a "flash" that
 * fills it from a draw selection. The current draft lives in draftState. manageEdition combines it
 * with the game's bet multiples into a UI model, and initEdition publishes that model as
 * RecapState. Screen events arrive through onEvent and change draftState, flashError or the
 * one-shot events flow. initEdition must run before onEvent, because gameType is lateinit and most
 * event branches read it. isFlashing, editionJob and the mutex keep a running flash from
 * overlapping manual toggles or another flash.
 */
package app.bet.recap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.convert.extractNumbers
import app.bet.convert.toRenroVan
import app.bet.factory.GridBuilder
import app.bet.gametype.splitNumbers
import app.bet.mapping2.toLegacyProductType
import app.selsarix.PackBetDraftMapper
import app.selsarix.PackTrackingEvents
import app.game.model.GameKind
import app.lottery.BetType
import app.recap.RecapPackCalroRixUIModel
import app.slices.PurseAmountSource
import app.winnings.WinningsCalculator
import bet.BetResIds
import bet.config.BetConfigTypeUseCase
import bet.detail.model.Result2
import bet.ui.model.EditableBallUIModel
import app.bet.origin.BetOrigin
import core.dispatchers.CoroutineDispatchers
import domain.game.DrawSelection
import lottery.drawselection.usecase.GetDrawSelectionUseCase
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import java.io.InvalidObjectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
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
import ui.bet.BetDraftUIModel
import ui.click.Vibrator2

/**
 * Purse members are not implemented here; the class delegation forwards every PurseAmountSource
 * call to purseViewModelDelegate.
 */
class RecapPackCalroRixViewModel(
    purseViewModelDelegate: PurseAmountSource,
    private val getBetTypesUseCase: BetConfigTypeUseCase,
    private val getDrawSelectionUseCase: GetDrawSelectionUseCase,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val betMultiplesUtils: WinningsCalculator,
    private val vibrationUtils: Vibrator2,
    private val createBetGridGameUseCase: GridBuilder,
    private val mapper: PackBetDraftMapper,
    private val trackingMapper: PackTrackingEvents,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    /**
     * Assigned only in initEdition, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var gameType: GameKind
    /**
     * The running flash animation, kept so clearGrid can cancel it midway.
     */
    private var editionJob: Job? = null
    /**
     * Makes flash animations run one after another instead of interleaving their writes to
     * draftState.
     */
    private val mutex = Mutex()
    /**
     * While true, onFlash and manual toggles return early; it is cleared when an animation
     * finishes or clearGrid runs.
     */
    private var isFlashing = false
    /**
     * Holds the last successful multiples list, which onFlash reads to learn how many numbers a
     * full grid needs.
     */
    private val betTypesState = MutableStateFlow<List<BetType>>(emptyList())
    /**
     * Stays null until the first combine emission in manageEdition applies the incoming grid.
     */
    internal val draftState = MutableStateFlow<BetDraftUIModel?>(null)
    /**
     * No replay and no buffer: an emit with no collector is dropped, and with collectors it
     * suspends until each one has received it.
     */
    private val eventChannel = MutableSharedFlow<EditionState>()
    private val uiState = MutableStateFlow<RecapState>(RecapState.Idle)
    /**
     * Sent with Play; it becomes FLASH after a generated grid and MANUAL after any hand toggle.
     */
    private var selectionMode: BetOrigin = BetOrigin.FLASH_PACK
    val uiStateFlow: StateFlow<RecapState> = uiState.asStateFlow()
    val events: SharedFlow<EditionState> get() = eventChannel.asSharedFlow()

    /**
     * Resets the selections on the main dispatcher; if no draft exists yet, only the job and flag
     * are reset.
     */
    private suspend fun clearGrid() {
        editionJob?.cancel()
        isFlashing = false
        draftState.value?.let { currentDraft ->
            withContext(Dispatchers.Main) {
                draftState.update {
                    mapper.resetSelections(
                        betDraft = currentDraft,
                    )
                }
            }
        }
    }

    /**
     * Only the ball values reach the use case; a Success starts the animated fill, and any other
     * result shows the reset error.
     */
    private suspend fun executeDrawSelection(
        preSelectedClassicNumber: List<EditableBallUIModel>,
        preSelectedSpecialNumber: List<EditableBallUIModel>,
    ) {
        val result = getDrawSelectionUseCase.execute(
            gameType = gameType.toRenroVan(),
            preSelectedClassicNumber = preSelectedClassicNumber.map { it.value },
            preSelectedSpecialNumber = preSelectedSpecialNumber.map { it.value },
        )
        when (result) {
            is Result2.Success -> handleSuccessFlash(drawSelection = result.value)
            else -> resetGridState()
        }
    }

    /**
     * When the game has no legacy product type, the flow emits an empty list and betTypesState
     * keeps its old value. A failed config throws, and initEdition's catch turns that into the
     * error state.
     */
    private suspend fun fetchMultiples(gameType: GameKind) = flow {
        val legacy = gameType.toLegacyProductType()
        if (legacy == null) {
            emit(emptyList())
            return@flow
        }
        when (val result = getBetTypesUseCase.getBetConfigTypes(betConfigType = legacy)) {
            is Result2.Success -> {
                betTypesState.value = result.value
                emit(value = result.value)
            }
            else -> throw InvalidObjectException("Tableau des multiples en erreur")
        }
    }

    /**
     * Sets flashError only when the screen is already in the success state, through updateUiState.
     */
    private fun resetGridState() {
        updateState {
            ErrorUIModel(
                title = BetResIds.resetTitle,
                buttonDescription = BetResIds.buttonLabel,
            )
        }
    }

    /**
     * The outer launch raises isFlashing at once, while the inner job may still wait on the mutex.
     * Each number costs 150 ms, so 5 classic and 1 special take about 900 ms. Already selected
     * balls stay selected, because selectNumber only ever sets selected to true.
     */
    private fun handleSuccessFlash(drawSelection: DrawSelection) {
        viewModelScope.launch {
            isFlashing = true
            editionJob = viewModelScope.launch {
                mutex.withLock {
                    // Splits the drawn selection into classic and special values before the grid
                    // is built from them.
                    val (classicNumbers, specialNumbers) = drawSelection.splitNumbers()
                    val betGrid = createBetGridGameUseCase.buildGrid(
                        gameType = gameType.toRenroVan(),
                        classicNumbers = classicNumbers.toMutableList(),
                        specialNumbers = specialNumbers.toMutableList(),
                    )
                    selectionMode = BetOrigin.FLASH
                    betGrid.numbers.forEach { number ->
                        delay(150L)
                        selectNumber(number = number, isSpecial = false)
                    }
                    // A null result means the grid has no specials, so only classic numbers are
                    // animated.
                    betGrid.extractNumbers()?.forEach { number ->
                        delay(150L)
                        selectNumber(number = number, isSpecial = true)
                    }
                    isFlashing = false
                }
            }
        }
    }

    /**
     * combine emits only after both sources have emitted. fetchMultiples emits once, so each later
     * draftState change recomputes the UI model with the same multiples. flowOn moves the combine
     * and its transform onto the IO dispatcher.
     */
    private suspend fun manageEdition(betGrid: BetGrid): Flow<RecapPackCalroRixUIModel> = combine(
        draftState,
        fetchMultiples(gameType = gameType),
    ) { draft, multiples ->
        val uiModel = mapper.toSelsaRix(gameType = gameType, betDraft = draft, multiple = multiples)
        // The first emission, while no draft exists yet, copies the incoming grid's selections
        // onto the draft. Later emissions write the summary's draft back into draftState, unless
        // draftState changed meanwhile. StateFlow drops a value equal to the current one.
        if (draftState.value == null) applyEdition(betGrid, uiModel.betDraft) else draftState.compareAndSet(draft, uiModel.betDraft)
        uiModel
    }.flowOn(coroutineContextProvider.ioDispatcher)

    /**
     * Counts come from the first multiple. With 5 numbers and 1 special required and 2 classic
     * picked, the draw completes the grid around those 2. A grid already full is cleared and drawn
     * again.
     */
    private suspend fun onFlash() {
        if (isFlashing) return
        val betTypes = betTypesState.value
        val draft = draftState.value
        val nbNumbers = betMultiplesUtils.firstMultiple(betTypes).nbNumbers
        val nbSpecials = betMultiplesUtils.firstMultiple(betTypes).nbSpecials
        val classic = draft?.grid?.classicNumbers?.filter { it.selected } ?: emptyList()
        val special = draft?.grid?.specialNumbers?.filter { it.selected } ?: emptyList()
        if (classic.size != nbNumbers || special.size != nbSpecials) return executeDrawSelection(
            preSelectedClassicNumber = classic,
            preSelectedSpecialNumber = special,
        )
        clearGrid()
        // Nouveau flash depuis un état vide.
        executeDrawSelection(emptyList(), emptyList())
    }

    /**
     * Overwrites draftState with the incoming grid's selections laid onto the given draft.
     */
    private fun applyEdition(betGrid: BetGrid, betDraft: BetDraftUIModel) {
        draftState.value = mapper.applyGridSelections(betGrid = betGrid, currentBetDraftUIModel = betDraft)
    }

    /**
     * The generic error shown when the edition flow fails.
     */
    private fun buildStateWithMessage() = ErrorUIModel(
        title = BetResIds.errorTitle,
        buttonDescription = BetResIds.buttonLabel,
    )

    /**
     * Toggles the ball in both lists, so it only changes the list that holds an equal entry.
     */
    private fun onManualBallSelected(ball: EditableBallUIModel) {
        if (isFlashing) return
        selectionMode = BetOrigin.MANUAL
        draftState.value?.let {
            draftState.value = it.copy(
                grid = it.grid.copy(
                    classicNumbers = toggleBall(ball, it.grid.classicNumbers),
                    specialNumbers = it.grid.specialNumbers?.let { specials -> toggleBall(ball, specials) },
                ),
            )
        }
    }

    private fun toggleBall(
        ball: EditableBallUIModel,
        balls: List<EditableBallUIModel>,
    ) = balls.map {
        // Matching uses ==, so a ball whose fields differ from the list entry, such as a stale
        // selected flag, toggles nothing.
        if (it == ball) ball.copy(selected = !ball.selected) else it
    }

    /**
     * Marks the first list's or the specials' ball with this value as selected. It vibrates for
     * 100 ms whenever a draft exists, even if no ball matched.
     */
    private fun selectNumber(
        number: String,
        isSpecial: Boolean,
    ) {
        draftState.value?.let {
            val grid = it.grid
            draftState.value = it.copy(
                grid = grid.copy(
                    classicNumbers = if (!isSpecial) {
                        grid.classicNumbers.map { ball ->
                            if (ball.value == number) ball.copy(selected = true) else ball
                        }
                    } else {
                        grid.classicNumbers
                    },
                    specialNumbers = if (isSpecial) {
                        grid.specialNumbers?.map { ball ->
                            if (ball.value == number) ball.copy(selected = true) else ball
                        }
                    } else {
                        grid.specialNumbers
                    },
                ),
            )
            vibrationUtils.vibrate(100L)
        }
    }

    /**
     * Only a success state is rewritten. Error and Idle pass through unchanged, and update is
     * evaluated only in the success case.
     */
    private fun <T> updateUiState(
        update: () -> T,
        updateField: (RecapState.RecapPackCalroRixSuccess, T) -> RecapState.RecapPackCalroRixSuccess,
    ) {
        uiState.update { state ->
            when (state) {
                is RecapState.RecapPackCalroRixError -> state
                is RecapState.RecapPackCalroRixSuccess -> state.let { updateField(it, update()) }
                RecapState.Idle -> state
            }
        }
    }

    /**
     * Narrows updateUiState to the flashError field of the success state.
     */
    private fun updateState(update: () -> ErrorUIModel?) {
        updateUiState(
            update = update,
            updateField = { currentState, error -> currentState.copy(flashError = error) },
        )
    }

    /**
     * Clears any flash error by setting flashError to null.
     */
    internal fun resetState() = updateState {
        null
    }

    /**
     * Each UI model replaces uiState with a success state. The first exception emits a single
     * error state, and the collection then ends.
     */
    internal fun initEdition(type: GameKind, betGrid: BetGrid) {
        gameType = type
        viewModelScope.launch {
            manageEdition(betGrid)
                .catch {
                    uiState.emit(RecapState.RecapPackCalroRixError(buildStateWithMessage()))
                }
                .collect {
                    uiState.emit(RecapState.RecapPackCalroRixSuccess(it))
                }
        }
    }

    /**
     * Tracking calls return a function that is invoked at once by the trailing parentheses.
     * DisplayScreen and ToggleBall run synchronously; the other events launch in viewModelScope.
     */
    internal fun onEvent(event: PackScreenState) {
        when (event) {
            PackScreenState.Purse -> viewModelScope.launch {
                eventChannel.emit(EditionState.Purse)
            }
            PackScreenState.Play -> viewModelScope.launch {
                trackingMapper.trackSaveGrid(gameType = gameType.toRenroVan())()
                // With no draft yet, Play records tracking but emits no event.
                draftState.value?.let { editionUIModel ->
                    val classicNumbers = editionUIModel.grid.classicNumbers
                        .filter { number -> number.selected }
                        .map { number -> number.value }
                    // A grid without specials sends an empty special list.
                    val specialNumbers = editionUIModel.grid.specialNumbers.orEmpty()
                        .filter { number -> number.selected }
                        .map { number -> number.value }
                    eventChannel.emit(EditionState.BackFromEdition(classicNumbers, specialNumbers, selectionMode))
                }
            }
            PackScreenState.Retry -> viewModelScope.launch {
                eventChannel.emit(EditionState.Retry)
            }
            is PackScreenState.ToggleBall -> onManualBallSelected(event.ball)
            PackScreenState.Clear -> viewModelScope.launch {
                trackingMapper.trackDeleteGrid(gameType = gameType.toRenroVan())()
                clearGrid()
            }
            PackScreenState.Flash -> viewModelScope.launch {
                trackingMapper.trackFlash(gameType = gameType.toRenroVan())()
                onFlash()
            }
            is PackScreenState.DisplayScreen -> trackingMapper.trackPackCreation(
                packId = event.packId,
                gameType = gameType.toRenroVan(),
            )()
        }
    }
}
