/*
 * Keeps the bet under review in memory and turns it into a RecapState for the screen. The bet
 * comes either from a draw selection (init) or from a prepared bet (initFromPreparation); one of
 * these must run first. User actions reach onViewEvent, and each handler swaps bet for the result
 * of betEditionInteractor, then rebuilds the UI model through recapModelMapper using the draws and
 * the highlight indexes. One-shot navigation goes out through sideEffects, and the delete overlay
 * goes out through overlayState. Add-flash, refresh, favorite and delete-validation work runs
 * through launchJob, which cancels whichever of those jobs is still running.
 */
package bet.recap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import bet.detail.model.BetFormat
import bet.detail.model.Result2
import app.bet.convert.displayName
import app.bet.convert.gameId
import app.bet.convert.getGameType
import app.bet.convert.getJokerPlusList
import app.bet.convert.isOptionSelected
import app.bet.convert.mainDrawType
import app.bet.gametype.splitNumbers
import app.banner.TextUIModel
import app.dialog.Dialog2
import app.ext2.getGameTheme
import app.util.GetCurrentDateUseCase
import draws.DrawItem
import app.draw.usecase.GetDrawPageUseCase
import app.bet.interactor.BetEditionInteractor
import app.bet.factory.BetFactory
import app.bet.factory.BetGameUnitStakeSource
import app.bet.factory.GridBuilder
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import bet.favorite.usecase.ToggleFavoriteUseCase
import app.feature.GameEnabledCheckUseCase
import app.feature.StartDateFeatureUseCase
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Period
import app.betinfo.GetHelpLayerTextUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bet.display.BetAudienceTracker
import app.bet.display.RecapGameGridModelMapper
import app.bet.display.RecapModelMapper
import app.bet.origin.BetOrigin
import app.slices.PurseAmountSource
import res.R
import lottery.drawselection.usecase.GetDrawSelectionUseCase
import app.bet.click.BetClickAction
import app.bet.click.RecapAction
import app.bet.click.RecapEffect
import app.bet.click.FlashAction
import app.bet.click.RecapState
import app.bet.click.RecapUIModel
import java.util.UUID

/**
 * The purse amount members are not implemented here; every PurseAmountSource call is forwarded to
 * purseViewModelDelegate.
 */
class BetRecapViewModel(
    purseViewModelDelegate: PurseAmountSource,
    private val getDrawSelectionUseCase: GetDrawSelectionUseCase,
    private val getNextDrawsUseCase: GetDrawPageUseCase,
    private val getBetHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val createBetUseCase: BetFactory,
    private val createBetGridGameUseCase: GridBuilder,
    private val recapModelMapper: RecapModelMapper,
    private val recapTrackingMapper: BetAudienceTracker,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val recapGameGridModelMapper: RecapGameGridModelMapper,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val betEditionInteractor: BetEditionInteractor,
    private val isGameOnlineEnabledUseCase: GameEnabledCheckUseCase,
    private val getAboRulePathUseCase: BetGameUnitStakeSource,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    companion object {}

    /**
     * Set by the init coroutines and replaced whole after each edit; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bet: Bet

    /**
     * Lets callers check for a bet before reading it, since init sets bet only once its coroutine
     * has loaded the draws.
     */
    fun hasBet() = ::bet.isInitialized

    /**
     * Set by both init methods and passed as the origin to every tracking call after that.
     */
    private lateinit var startingPointType: BetFormat

    /**
     * Holds the job started by launchJob; cancelJobs cancels it and sets it back to null.
     */
    private var addFlashJob: Job? = null
    private var gridRefreshJob: Job? = null
    private var favoriteJob: Job? = null
    private var deleteValidationJob: Job? = null

    /**
     * A latch: once updateJokerPlusFlag sees a selected Joker+ entry, this stays true for the life
     * of the ViewModel.
     */
    private var jokerPlusDetected = false
    /**
     * Index of the grid to show as newly added: 0 after init, the last index after a successful
     * add flash, and null after clearGridIndexes.
     */
    private var lastAddedGridIndex: Int? = null
    /**
     * Index of the grid being reflashed; it is set inside the refresh job and stays set until the
     * next clearGridIndexes.
     */
    private var refreshedGridIndex: Int? = null
    /**
     * Flipped by onCollapseGrids and passed to every UI model rebuild.
     */
    var isGridsExpanded = false
        private set

    /**
     * Set when the delete button of a grid is pressed, read by the delete confirmation, and
     * cleared by resetFlashState or after a deletion.
     */
    var selectedGridIndex: Int? = null
        set(value) {
            field = value
        }

    /**
     * Upcoming draws from getDrawPage; empty until an init call succeeds, and reused for every
     * rebuild.
     */
    private var draws: List<DrawItem> = emptyList()

    /**
     * Filled only by computeHourlyPeriods, so it stays empty for games other than Crescendo and on
     * the init path.
     */
    private var hourlyPeriods: List<Period.Hour> = emptyList()

    /**
     * A random UUID made once per ViewModel and passed to createBet.
     */
    var sessionId: String = UUID.randomUUID().toString()
        private set

    /**
     * No replay and no buffer: an effect emitted while nothing collects is dropped, and emit
     * suspends until the active collectors receive it.
     */
    private val _sideEffects = MutableSharedFlow<RecapEffect>()
    val sideEffects: SharedFlow<RecapEffect> = _sideEffects

    /**
     * Stays Loading until an init call writes a Success or Error value.
     */
    private val _state = MutableStateFlow<RecapState>(RecapState.Loading)
    val state: StateFlow<RecapState> = _state.asStateFlow()

    /**
     * Compose state read by the overlay; it starts as Dismiss, and delete validation switches it
     * to Confirm.
     */
    private val _overlayState: MutableState<RecapAction> = mutableStateOf<RecapAction>(RecapAction.Dismiss)
    val overlayState: State<RecapAction>
        get() = _overlayState

    /**
     * With both indexes null, the next rebuild shows no grid as just added or refreshing.
     */
    private fun clearGridIndexes() {
        lastAddedGridIndex = null
        refreshedGridIndex = null
    }

    /**
     * Sets each field back to null after cancelling it, so a field that is still set means its job
     * was started after the last cancel.
     */
    private fun cancelJobs() {
        addFlashJob?.cancel()
        gridRefreshJob?.cancel()
        favoriteJob?.cancel()
        deleteValidationJob?.cancel()
        addFlashJob = null
        gridRefreshJob = null
        favoriteJob = null
        deleteValidationJob = null
    }

    // Only one grid job runs at a time: any running one is cancelled first.
    private fun launchJob(block: suspend CoroutineScope.() -> Unit): Job {
        // The caller stores the returned Job in its own field only after this point, so the cancel
        // here never touches the new job.
        cancelJobs()
        return viewModelScope
            .launch { block() }
    }

    /**
     * On a failed add flash, the header model from recapModelMapper goes into the flashError slot.
     */
    private fun applyRecapUpdate() {
        updateSection { recapModelMapper.buildHeaderModel() }
    }

    /**
     * Closes the delete dialog and forgets which grid was picked, leaving the bet unchanged.
     */
    private fun resetFlashState() {
        // Dismiss here, whereas the delete validation sets Confirm.
        _overlayState.value = RecapAction.Dismiss
        updateDialog { null }
        selectedGridIndex = null
    }

    /**
     * Replaces any current state, even Success, so the screen shows only the error.
     */
    private fun showGenericError() {
        _state.update {
            RecapState.Error(
                ErrorUIModel(
                    title = R.string.recap_error_message,
                    buttonDescription = R.string.recap_error_button,
                ),
            )
        }
    }

    /**
     * Same as the generic error, but the message gets the game's display name as its argument.
     */
    private fun showGameError(game: RenroVan) {
        _state.update {
            RecapState.Error(
                ErrorUIModel(
                    title = R.string.recap_game_unavailable_message,
                    titleArgument = game.displayName(),
                    buttonDescription = R.string.recap_error_button,
                ),
            )
        }
    }

    /**
     * Does nothing unless the state is Success; in that case update() is not called at all.
     * MutableStateFlow.update retries its lambda when another write gets in first, so update() may
     * run more than once.
     */
    private fun <T> updateSuccessField(
        update: () -> T,
        updateField: (RecapState.Success, T) -> RecapState.Success,
    ) {
        _state.update { current ->
            if (current is RecapState.Success) updateField(current, update()) else current
        }
    }

    private fun updateDialog(update: () -> Dialog2?) {
        updateSuccessField(update) { current, dialog -> current.copy(dialog = dialog) }
    }

    /**
     * Despite its name, this writes the flashError field of Success; passing null clears it.
     */
    private fun updateSection(update: () -> FlashAction?) {
        updateSuccessField(update) { current, header -> current.copy(flashError = header) }
    }

    /**
     * The suspend update runs inside the retry loop of MutableStateFlow.update; if the state
     * changes while it is suspended, the whole lambda runs again on the newer value.
     */
    private suspend fun <T> updateSuccessStateSuspend(
        update: suspend (RecapUIModel) -> T,
        updateField: (RecapState.Success, T) -> RecapState.Success,
    ) {
        _state.update { current ->
            if (current is RecapState.Success) updateField(current, update(current.uiModel)) else current
        }
    }

    /**
     * Replaces only uiModel and keeps the other fields of Success, such as the dialog and
     * flashError.
     */
    suspend fun updateSuccessState(update: suspend (RecapUIModel) -> RecapUIModel) {
        updateSuccessStateSuspend(update) { current, uiModel -> current.copy(uiModel = uiModel) }
    }

    /**
     * Builds a one-grid bet from the stored draw selection. If the game is disabled online, the
     * state becomes Error, nothing is launched, and bet stays unset.
     */
    fun init(gameType: RenroVan, startingPointType: BetFormat) {
        this.startingPointType = startingPointType
        if (!isGameOnlineEnabledUseCase.isGameEnabled(gameType.gameId())) {
            showGameError(gameType)
            return
        }
        viewModelScope.launch {
            val selection = getDrawSelectionUseCase(gameType)
            // A Pending or Error selection shows the generic error; any other non-Success result
            // just returns and leaves the state as it is.
            if (selection is Result2.Error || selection == Result2.Pending) {
                showGenericError()
                return@launch
            }
            if (selection !is Result2.Success) return@launch

            // The draw type depends on whether the start date of the feature has been reached; an
            // empty page counts as an error.
            val draws = getNextDrawsUseCase.getDrawPage(gameType.mainDrawType(isKeno2025EnabledUseCase.isStartDateReached()))
            if (draws.isEmpty()) {
                showGenericError()
                return@launch
            }

            this@BetRecapViewModel.draws = draws
            // The bet's day comes from the planned date of the first draw flagged current; without
            // one there is no day to bet on.
            val next = draws.firstOrNull { it.draw.current }
            val date = next?.draw?.plannedAt

            if (date == null) {
                showGenericError()
                return@launch
            }

            // The selection is split into classic and special numbers, which make up the single
            // grid, tagged FLASH_HOME.
            val numbers = selection.value.splitNumbers()
            val grid = createBetGridGameUseCase.buildGrid(
                gameType,
                numbers.classicNumbers,
                numbers.specialNumbers,
                creationType = BetOrigin.FLASH_HOME,
            )

            // Marks the only grid, index 0, as the one just added for the first render.
            lastAddedGridIndex = 0

            bet = createBetUseCase.createBet(
                sessionId,
                gameType,
                listOf(grid),
                listOf(date.dayOfWeek.value),
            )
            // The tracker returns an action that runs only when invoked; this path always reports
            // QUICK_FLASH, whatever startingPointType says.
            recapTrackingMapper.trackGridCreation(gameType, bet.grids, BetFormat.QUICK_FLASH).invoke()
            _state.value = recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            )
        }
    }

    /**
     * Starts from a bet that already exists, so no draw selection is read and no grid is built.
     */
    fun initFromPreparation(bet: Bet, startingPointType: BetFormat) {
        this.startingPointType = startingPointType
        if (!isGameOnlineEnabledUseCase.isGameEnabled(bet.getGameType().gameId())) {
            showGameError(bet.getGameType())
            return
        }

        viewModelScope.launch {
            val draws = getNextDrawsUseCase.getDrawPage(bet.getGameType().mainDrawType(isKeno2025EnabledUseCase.isStartDateReached()))
            if (draws.isEmpty()) {
                showGenericError()
                return@launch
            }

            this@BetRecapViewModel.draws = draws
            this@BetRecapViewModel.bet = bet
            // Must come after bet is assigned, because computeHourlyPeriods reads
            // bet.subscription.
            computeHourlyPeriods(bet.getGameType())

            recapTrackingMapper.trackGridCreation(bet.getGameType(), bet.grids, startingPointType).invoke()

            _state.value = recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            )
        }
    }

    /**
     * Tracking runs before the job starts. clearGridIndexes runs once the job is launched, and
     * handleAddSuccessFlash sets lastAddedGridIndex again if the add succeeds.
     */
    private suspend fun onAddFlashClick() {
        val gameType = bet.getGameType()
        recapTrackingMapper.trackAddFlash(gameType, startingPointType).invoke()
        addFlashJob = launchJob {
            when (val result = betEditionInteractor.addFlash(bet, BetOrigin.FLASH_RECAP)) {
                is Result2.Success -> handleAddSuccessFlash(result.value)
                else -> applyRecapUpdate()
            }
        }
        clearGridIndexes()
    }

    /**
     * Each event gets its own coroutine, and most handlers read bet, so events should only come
     * after an init call has set it.
     */
    fun onViewEvent(event: BetClickAction) {
        viewModelScope.launch {
            when (event) {
                is BetClickAction.AddFlashClick -> onAddFlashClick()
                is BetClickAction.CheckBoxRulesClick -> onCheckedChange(event.checked)
                is BetClickAction.CollapseGrids -> onCollapseGrids()
                is BetClickAction.DialogDeleteGridConfirmation -> onDeleteGridValidationClick()
                is BetClickAction.DialogDeleteGridDismissRequest -> resetFlashState()
                is BetClickAction.FinishBallAnimation -> onFinishBallAnimation(event.gridIndex, event.animatedClassicNumberIndex, event.animatedSpecialNumberIndex)
                is BetClickAction.ForbiddenClick -> emitForbiddenPath(event.forbiddenPath)
                is BetClickAction.GridDeleteClick -> onGridSelected(event.gridIndex)
                is BetClickAction.GridFavoriteClick -> onGridFavoriteClick(event.gridIndex)
                is BetClickAction.GridRefreshFlashClick -> onGridRefreshFlashClick(event.gridIndex)
                is BetClickAction.HelpLayerClick -> onBetHelpLayerClick(event.type)
                is BetClickAction.InpesClick -> emitInpesPath(event.inpesPath)
                is BetClickAction.JokerPlusAmountClick -> onJokerPlusAmountClick(event.indexGame, event.indexAmount)
                is BetClickAction.JokerPlusOptionClick -> onJokerPlusOptionClick(event.indexGame)
                is BetClickAction.RulesClick -> emitGameRule(event.gamesRules)
                is BetClickAction.ToogleGridOption -> onToggleGridOption(event.gridIndex)
                is BetClickAction.ValidationClick -> emitMineTia()
                BetClickAction.PurseClick -> _sideEffects.emit(RecapEffect.Payment)
                // The web view opens the path returned by getUnitStake.
                BetClickAction.JalvaRelRulesClick -> _sideEffects.emit(RecapEffect.WebView(getAboRulePathUseCase.getUnitStake()))
            }
        }
    }

    /**
     * Only the validation button changes; the other parts of the model stay as they are.
     */
    private suspend fun onCheckedChange(checked: Boolean) {
        // Validation is possible only once the rules are accepted and the bet keeps a grid.
        updateSuccessState { uiModel ->
            uiModel.copy(
                validationButton = if (checked && bet.grids.isNotEmpty()) {
                    recapModelMapper.buildDefaultGridsInfo()
                } else {
                    recapModelMapper.buildEmptyInfo()
                },
            )
        }
    }

    /**
     * Going from collapsed to expanded tracks an expand, and the other way tracks a collapse; the
     * whole model is then rebuilt with the new flag and no highlights.
     */
    private suspend fun onCollapseGrids() {
        isGridsExpanded = !isGridsExpanded
        clearGridIndexes()

        val game = bet.getGameType()
        val origin = startingPointType

        if (isGridsExpanded) {
            recapTrackingMapper.trackExpandGrid(game, origin).invoke()
        } else {
            recapTrackingMapper.trackCollapseGrid(game, origin).invoke()
        }

        updateSuccessState {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel
        }
    }

    /**
     * Clears the flashError slot so the error is shown only once.
     */
    fun resetState() {
        updateSection { null }
    }

    /**
     * Runs as a grid job. It first switches the overlay to Confirm and closes the dialog; if no
     * grid is selected, it stops there with the bet unchanged.
     */
    private suspend fun onDeleteGridValidationClick() {
        deleteValidationJob = launchJob {
            _overlayState.value = RecapAction.Confirm
            updateDialog { null }

            val gridIndex = selectedGridIndex ?: return@launchJob
            clearGridIndexes()
            // The bet is replaced by the interactor's result for the chosen index, and then the
            // model is rebuilt.
            bet = betEditionInteractor.selectGridOnly(bet, gridIndex)
            updateSuccessState {
                recapModelMapper.toUIModel(
                    bet,
                    lastAddedGridIndex,
                    refreshedGridIndex,
                    isGridsExpanded,
                    draws,
                ).uiModel
            }
            selectedGridIndex = null
        }
    }

    /**
     * The event's grid index arrives as drawIndex, and its animated classic and special number
     * indexes arrive as gridIndex and billIndex, in that order.
     */
    private suspend fun onFinishBallAnimation(drawIndex: Int, gridIndex: Int?, billIndex: Int?) {
        updateSuccessState { uiModel ->
            uiModel.copy(
                grids = recapGameGridModelMapper.animateGrids(uiModel.grids, drawIndex, gridIndex, billIndex),
            )
        }
    }

    private suspend fun emitForbiddenPath(value: String) {
        _sideEffects.emit(RecapEffect.WebView(value))
    }

    /**
     * Not a coroutine: this only stores the index, tracks, and opens the confirmation dialog; the
     * bet changes only when that dialog is confirmed.
     */
    private fun onGridSelected(gridIndex: Int) {
        selectedGridIndex = gridIndex

        val game = bet.getGameType()
        val origin = startingPointType

        recapTrackingMapper.trackDeleteGrid(game, origin).invoke()

        updateDialog {
            Dialog2(
                TextUIModel.Res(R.string.dialog_delete_grid_title),
                TextUIModel.Res(R.string.dialog_delete_grid_message),
                TextUIModel.Res(R.string.dialog_delete_grid_validate),
                TextUIModel.Res(R.string.dialog_delete_grid_cancel),
            )
        }
    }

    /**
     * Reads only the first value of the availability flow, and tracks an add-favorite only when
     * that value equals false. An index outside bet.grids throws.
     */
    private suspend fun onGridFavoriteClick(gridIndex: Int) {
        favoriteJob = launchJob {
            val isAvailable = isFavoriteAvailableForGameTypeUseCase.execute(bet.grids[gridIndex]).first()
            if (isAvailable == false) {
                val game = bet.getGameType()
                val startingPointType1 = startingPointType

                recapTrackingMapper.trackAddFavoriteGrid(game, startingPointType1).invoke()
            }
            toggleFavoriteUseCase(bet.grids[gridIndex])
            clearGridIndexes()
            updateSuccessState {
                recapModelMapper.toUIModel(
                    bet,
                    lastAddedGridIndex,
                    refreshedGridIndex,
                    isGridsExpanded,
                    draws,
                ).uiModel
            }
        }
    }

    /**
     * The indexes are cleared before the job starts. Inside the job, the refreshed index is set
     * and the model rebuilt so the grid shows as refreshing before the interactor call.
     */
    private fun onGridRefreshFlashClick(gridIndex: Int) {
        clearGridIndexes()
        gridRefreshJob = launchJob {
            refreshedGridIndex = gridIndex
            updateSuccessState {
                recapModelMapper.toUIModel(
                    bet,
                    lastAddedGridIndex,
                    refreshedGridIndex,
                    isGridsExpanded,
                    draws,
                ).uiModel
            }

            val game = bet.getGameType()
            val origin = startingPointType

            recapTrackingMapper.trackReflashGrid(game, origin).invoke()

            // Success swaps in the new bet; any other result leaves the bet as it was and shows
            // the refresh error.
            when (val result = betEditionInteractor.onRefreshFlash(bet, gridIndex, BetOrigin.FLASH_RECAP)) {
                is Result2.Success -> handleSuccessRefreshFlash(result.value, gridIndex)
                else -> handleReFlashError(gridIndex)
            }
        }
    }

    /**
     * Nothing is emitted when the use case returns no text for the type.
     */
    private suspend fun onBetHelpLayerClick(type: BetHelpLayerType) {
        val game = bet.getGameType()
        val origin = startingPointType

        recapTrackingMapper.trackHelpLayer(game, origin, type).invoke()

        val text = getBetHelpLayerUseCase.getHelpLayerText(type)
        text?.let {
            _sideEffects.emit(RecapEffect.WebView(it))
        }
    }

    private suspend fun emitInpesPath(value: String) {
        _sideEffects.emit(RecapEffect.WebView(value))
    }

    /**
     * Replaces the bet with the interactor's result for that game and amount index, then rebuilds
     * with no highlights.
     */
    private suspend fun onJokerPlusAmountClick(indexGame: Int, indexAmount: Int) {
        clearGridIndexes()
        bet = betEditionInteractor.updateAmount(bet, indexGame, indexAmount)

        updateSuccessState {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel
        }
    }

    /**
     * This option click calls removeGrid with the game index, then rebuilds the model from the
     * returned bet.
     */
    private suspend fun onJokerPlusOptionClick(indexGame: Int) {
        clearGridIndexes()
        bet = betEditionInteractor.removeGrid(bet, indexGame)

        updateSuccessState {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel
        }
    }

    /**
     * Opens a web view only when there is exactly one rule path; an empty list or two or more
     * paths emit nothing.
     */
    private suspend fun emitGameRule(gameRules: List<String>) {
        if (gameRules.size == 1) {
            _sideEffects.emit(RecapEffect.WebView(gameRules.first()))
        }
    }

    /**
     * Tracking happens only when the option was not selected before the toggle; the interactor's
     * addGrid result then becomes the bet.
     */
    private suspend fun onToggleGridOption(gridIndex: Int) {
        clearGridIndexes()

        val wasSelected = bet.grids[gridIndex].isOptionSelected()

        if (!wasSelected) {
            val game = bet.getGameType()
            val origin = startingPointType
            recapTrackingMapper.trackSelection(game, origin).invoke()
        }

        bet = betEditionInteractor.addGrid(bet, gridIndex)

        updateSuccessState {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel
        }
    }

    /**
     * Sends the current bet to the confirmation screen; the bet is not changed here.
     */
    private suspend fun emitMineTia() {
        _sideEffects.emit(RecapEffect.Confirmation(bet))
    }

    // Keeps the selected hours of a Crescendo subscription that are already past.
    private fun computeHourlyPeriods(game: RenroVan) {
        // For any other game this returns and leaves hourlyPeriods unchanged.
        if (game != RenroVan.CRESCENDO) return
        val now = getCurrentDateUseCase.execute()
        val currentDay = now.dayOfWeek

        val currentHour = now.hour
        // Throws ClassCastException if a Crescendo bet does not hold an hourly subscription.
        val subscription = bet.subscription as BetSubscription.ByHour

        // The map keys are ignored. With today at day value 3 and hour 14, a selected period 10 on
        // day 3 is kept and period 15 is not; a subscription day with value 2 keeps every selected
        // period.
        hourlyPeriods =
            subscription.periods.entries.flatMap { (_, periods) ->
                periods.filter { period ->
                    period.isSelected && ((subscription.dayOfWeek == currentDay && period.value < currentHour) || subscription.dayOfWeek.value < currentDay.value)
                }
            }
    }

    /**
     * The parameter shadows the property and is copied into it first. With three grids,
     * lastAddedGridIndex becomes 2.
     */
    private suspend fun handleAddSuccessFlash(bet: Bet) {
        this.bet = bet
        lastAddedGridIndex = bet.grids.lastIndex
        updateSuccessState {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel
        }
    }

    /**
     * The bet stays the same: the grid item model fills the flashError slot, and the grid gets a
     * refresh icon in the game's theme colours.
     */
    private suspend fun handleReFlashError(gridIndex: Int) {
        updateSection { recapModelMapper.buildGridItem(gridIndex) }

        updateSuccessState { uiModel ->
            uiModel.copy(
                grids = recapGameGridModelMapper.withRefreshIcon(uiModel.grids, gridIndex, bet.getGameType().getGameTheme()),
            )
        }
    }

    private suspend fun handleSuccessRefreshFlash(bet: Bet, gridIndex: Int) {
        // The new bet is stored inside the lambda, so it is stored only when the state is Success,
        // and a retried update just stores it again. Only the grids are rebuilt; the rest of the
        // current model is kept.
        updateSuccessState { uiModel ->
            /* 1.  stocke le bet ------------------------------------------------ */
            this.bet = bet

            val refreshedGrids = recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                isGridsExpanded,
                draws,
            ).uiModel.grids
            uiModel.copy(
                grids = recapGameGridModelMapper
                    .withRefreshIcon(refreshedGrids, gridIndex, bet.getGameType().getGameTheme()),
            )
        }
    }

    /**
     * Returns true while no Joker+ entry has ever been selected. The first call that finds one
     * sets the latch and returns false, and every call after that returns false without reading
     * the bet.
     */
    fun updateJokerPlusFlag(): Boolean {
        if (jokerPlusDetected) return false

        val (hasFirst, hasOthers) = run {
            val list = bet.getJokerPlusList()
            // An empty list yields null for the first entry, which the next step turns into false.
            // For the list [unselected, selected], hasOthers is true.
            list.firstOrNull()?.selected to list.drop(1).any { it.selected }
        }
            .let { Pair(it.first ?: false, it.second) }

        if (hasFirst || hasOthers) jokerPlusDetected = true
        return !jokerPlusDetected
    }
}
