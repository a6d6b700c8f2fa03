/*
 * Drives a bet-preparation screen. init checks that the game is enabled, loads a draw offer,
 * builds a first empty grid and a Bet, and publishes a BetPreparationState. Each later user action
 * comes in through onEvent or onEditingGrid. The handler replaces the private bet with a new Bet
 * from the grid helpers or BetEditionInteractor, often recalculates its amount, and maps it again
 * through BetPreparationModelMapper into viewStateFlow. gridIndex marks the grid being edited,
 * selectedGridIndex holds a grid waiting for delete confirmation, and navigation requests go out
 * through actionFlow. offer is assigned only in init's success branch, and both it and bet are
 * lateinit, so handlers that read them throw if they run before init succeeds.
 */
package bet.preparation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.GameEnabledCheckUseCase
import app.bet.factory.BetFactory
import app.bet.factory.GridBuilder
import app.util.GetCurrentDateUseCase
import dialog.Dialog
import draw.announce.usecase.GetDrawAnnounceUseCase
import bet.config.BetDrawOfferUseCase
import bet.ui.model.DrawTimeItem
import app.bet.interactor.BetEditionInteractor
import app.banner.ErrorUIModel
import app.bet.convert.displayName
import app.bet.convert.gameId
import app.bet.convert.getGameType
import app.bet.convert.getJokerPlusList
import app.bet.convert.isOptionSelected
import app.bet.convert.mainDrawType
import app.bet.convert.recalculateAmount
import app.bet.convert.withGridAt
import app.bet.convert.withGrids
import app.bet.convert.withSelectedBalls
import app.bet.convert.withSubscriptionValue
import app.bet.convert.withValidity
import bet.favorite.usecase.ToggleFavoriteUseCase
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Ball
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.Period
import app.betinfo.GetHelpLayerTextUseCase
import jokerplus.isJokerPlusSelected
import bet.preparation.mapper.BetPreparationModelMapper
import app.draw.jackpot.Mention
import app.bet.grid4.BetGridAction
import app.bet.grid4.BetNavigationEvent
import app.bet.grid4.BetPreparationState
import app.winnings.WinningsCalculator
import app.lottery.DrawOffer
import app.bet.origin.BetOrigin
import app.bet.mapping2.toProductType
import app.slices.PurseAmountSource
import bet.BetResIds
import bet.detail.model.Result2
import app.bet.click.RecapAction
import bet.receipt.BetStore
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The purse-amount members come from the constructor's delegate through Kotlin class delegation,
 * so they are exposed without a field holding the delegate.
 */
@Suppress("TooManyFunctions")
class BetPreparationViewModel(
    purseViewModelDelegate: PurseAmountSource,
    private val isGameOnlineEnabledUseCase: GameEnabledCheckUseCase,
    private val getBetDrawOfferUseCase: BetDrawOfferUseCase,
    private val getBetHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val betPreparationModelMapper: BetPreparationModelMapper,
    private val createBetUseCase: BetFactory,
    private val createBetGridGameUseCase: GridBuilder,
    private val betMultiplesUtils: WinningsCalculator,
    private val betEditionInteractor: BetEditionInteractor,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val getDrawAnnounceMentionUseCase: GetDrawAnnounceUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    // ---------------------------------------------------------------------------------------------
    // Navigation events
    // ---------------------------------------------------------------------------------------------
    private val _actionFlow = MutableSharedFlow<BetNavigationEvent>()
    /**
     * With default parameters the shared flow has no replay and no extra buffer. An event emitted
     * while nothing collects is dropped, and emit suspends until every current collector has taken
     * it.
     */
    val actionFlow: SharedFlow<BetNavigationEvent> = _actionFlow

    // ---------------------------------------------------------------------------------------------
    // Session
    // ---------------------------------------------------------------------------------------------
    private val _sessionId = UUID.randomUUID().toString()

    // ---------------------------------------------------------------------------------------------
    // Game state
    // ---------------------------------------------------------------------------------------------
    private lateinit var gameType: RenroVan
    /**
     * Never changed in place: every handler assigns a new Bet built from the previous one, and
     * onRefreshBet can swap in one from BetStore.
     */
    private lateinit var bet: Bet
    /**
     * Assigned only when the draw offer loads successfully in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offer: DrawOffer
    /**
     * Built once in init with no jackpot amount and passed unchanged to every mapper call; stays
     * null if init stops on a disabled game.
     */
    private var betMultiplesState: Mention? = null
    /**
     * Starts as the offer's first stake, or 0 when the offer lists none. updateBetSelection
     * changes it and onToogleGridOption passes it to the interactor.
     */
    private var selectedStake: Long = 0
    /**
     * Once set it stays true for the life of this view model, so the warning check can only turn
     * off.
     */
    private var jokerPlusWarningShown: Boolean = false

    // ---------------------------------------------------------------------------------------------
    // UI state
    // ---------------------------------------------------------------------------------------------
    private val _viewState = MutableStateFlow<BetPreparationState>(BetPreparationState.Loading)
    /**
     * Starts as Loading and becomes Success or Error once init has run; every handler below writes
     * to it.
     */
    val viewStateFlow: StateFlow<BetPreparationState> = _viewState.asStateFlow()
    /**
     * Index into bet.grids of the grid being edited; it is passed as editingGridIndex to each
     * mapper call and used by buildBet and onClearGrid to choose the grid to replace.
     */
    private var gridIndex = 0
    /**
     * Set when a grid's delete icon is clicked and cleared again by confirm or dismiss.
     */
    private var selectedGridIndex : Int? = null
    /**
     * Compose state: Dismiss at first, Confirm after a deletion is confirmed, and back to Dismiss
     * when the dialog is dismissed.
     */
    private val _sheetState = mutableStateOf<RecapAction>(RecapAction.Dismiss)
    val sheetState: State<RecapAction>
        get() = _sheetState

    fun getGridIndex(): Int = gridIndex

    /**
     * Stores the value as given with no range check; later handlers index bet.grids with it.
     */
    fun setGridIndex(gridIndex: Int) {
        this.gridIndex = gridIndex
    }

    /**
     * Returns true only while no joker-plus entry has ever been seen selected. The first and
     * remaining checks together mean "any entry selected". Once one is found the flag is set and
     * this returns false from then on. For example, entries [unselected, selected] set the flag
     * and return false, and an empty list returns true.
     */
    fun shouldShowJokerPlusWarning(): Boolean {
        if (jokerPlusWarningShown) return false
        val first = bet.getJokerPlusList().firstOrNull()
        val hasFirst = first?.isJokerPlusSelected() == true
        val hasOthers = bet.getJokerPlusList().drop(1).any { it.isJokerPlusSelected() }
        if (hasFirst || hasOthers) jokerPlusWarningShown = true
        return !jokerPlusWarningShown
    }

    fun getSelectedGridIndex(): Int? = selectedGridIndex
    /**
     * A random UUID made once per view model instance, which is also sent as requestId when the
     * bet is created.
     */
    fun getSessionId(): String = _sessionId

    /**
     * Must run before any event. If the game is disabled it publishes a non-retryable error and
     * returns, leaving bet and offer unset.
     */
    fun init(gameType: RenroVan) {
        this.gameType = gameType

        if (!isGameOnlineEnabledUseCase.isGameEnabled(gameType.gameId())) {
            showGameTypeError(gameType)
            return
        }

        // The mention is built synchronously, before the offer request starts, so it is ready for
        // the first mapped state.
        betMultiplesState = getDrawAnnounceMentionUseCase.buildDrawAnnounce(
            gameType = gameType.mainDrawType(),
            jackpotAmount = null,
            isObteVik = false,
        )

        // Launched in viewModelScope, so the request is cancelled if the view model is cleared
        // while it is running.
        viewModelScope.launch {
            when (
                val result = getBetDrawOfferUseCase.getBetDrawOffer(
                    gameType.toProductType(),
                )
            ) {
                is Result2.Success -> {
                    // The success value is cast to DrawOffer; a value of another type throws
                    // ClassCastException inside this coroutine.
                    offer = result.value as DrawOffer
                    selectedStake = offer.stakes.firstOrNull() ?: 0L

                    // The first grid has no numbers and takes the offer's first stake, or null
                    // when stakes is empty.
                    val grid = createBetGridGameUseCase.buildGrid(
                        gameType = gameType,
                        classicNumbers = emptyList(),
                        specialNumbers = emptyList(),
                        stake = offer.stakes.firstOrNull(),
                        creationType = BetOrigin.MANUAL,
                    )

                    // With no planifications the bet gets no periods. Otherwise it gets one entry
                    // keyed 1 that lists each hour with both flags false; for example, hours 12
                    // and 18 give {1=[Hour(12), Hour(18)]}.
                    val planification =
                        if (offer.planifications.isEmpty()) {
                            emptyMap()
                        } else {
                            mapOf(1 to offer.planifications.map { Period.Hour(it.hour, false, false) })
                        }

                    // The bet-level stake is 0 while the grid carries the offer stake;
                    // recalculateAmount is not called here.
                    bet = createBetUseCase.createBet(
                        requestId = _sessionId,
                        gameType = gameType,
                        grids = listOf(grid),
                        days = offer.days,
                        stake = 0L,
                        periods = planification,
                    )

                    _viewState.update {
                        betPreparationModelMapper.toUIModel(
                            bet = bet,
                            offer = offer,
                            mention = betMultiplesState,
                            editingGridIndex = gridIndex
                        )
                    }
                    // Called after the first Success is published; for CRESCENDO it preselects an
                    // hour and publishes again.
                    onInitDrawTime(offer)
                }

                else -> showError()
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Events
    // ---------------------------------------------------------------------------------------------
    fun onEditingGrid(gridIndex: Int, selectedBalls: List<String>) {
        // The grid is chosen by the gridIndex argument, while the mapped view below uses the
        // gridIndex field; the two are not tied together. An index outside bet.grids throws.
        val currentGrids = bet.grids
        val modifiedBet = bet.grids[gridIndex].withSelectedBalls(
            selectedBalls = selectedBalls.map { Ball(value = it) },
        )

        // Only the grid at that index is replaced; the other grids are kept as they were.
        bet = bet.withGrids(newGrids = currentGrids.withGridAt(gridIndex, modifiedBet))

        // bet is replaced synchronously, and the view state is republished from whatever bet holds
        // when this coroutine runs.
        viewModelScope.launch {
            _viewState.update {
                betPreparationModelMapper.toUIModel(
                    bet = bet,
                    offer = offer,
                    mention = betMultiplesState,
                    editingGridIndex = getGridIndex()
                )
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun onEvent(event: BetGridAction) {
        // Each event runs in its own coroutine in viewModelScope. A handler that suspends can
        // interleave with later events, and all of them read and write the same bet field.
        viewModelScope.launch {
            // Play sends the bet as it is at that moment. CalroRixClick sends the grid at the
            // event's index together with that index, and throws if the index is outside
            // bet.grids.
            when (event) {
                is BetGridAction.BetSelected -> updateBetSelection(index = event.indexSelected)
                is BetGridAction.AddGrid -> onAddGrid()
                is BetGridAction.BallSelected -> updateBallSelection(
                    ballId = event.ballId,
                    isSelected = event.isSelected,
                )

                is BetGridAction.ClearGrid -> onClearGrid()
                is BetGridAction.GridDeleteClick -> selectGridForDeletion(event.gridIndex)
                is BetGridAction.DialogDeleteGridConfirmation -> onDeleteGridValidationClick()
                is BetGridAction.DialogDeleteGridDismissRequest -> dismissDeleteGrid()
                is BetGridAction.DrawTimeClick -> onDrawTimeClick(type = event.type)
                is BetGridAction.RulesClick -> emitGameRuleEvent(
                    gamesRules = event.gamesRules
                )

                is BetGridAction.ForbiddenClick -> emitForbiddenPathEvent(
                    forbiddenPath = event.forbiddenPath
                )

                is BetGridAction.InpesClick -> emitInpesPathEvent(inpesPath = event.inpesPath)
                is BetGridAction.HelpLayerClick -> emitBetHelpLayer(
                    helpLayerType = event.type
                )

                is BetGridAction.GridFavoriteClick -> onGridFavoriteClick(gridIndex = event.gridIndex)
                is BetGridAction.SubscriptionClick -> onSubscriptionClick(value = event.subscriptionValue)
                is BetGridAction.ToogleGridOption -> onToogleGridOption(gridIndex = event.gridIndex)
                is BetGridAction.JokerPlusOptionClick -> onJokerPlusOptionClick(indexGame = event.indexGame)
                is BetGridAction.JokerPlusAmountClick -> onJokerPlusAmountClick(
                    indexGame = event.indexGame,
                    indexAmount = event.indexAmount
                )

                // Navigation asked by the screen and its header
                is BetGridAction.Back -> _actionFlow.emit(BetNavigationEvent.Back)
                is BetGridAction.PurseClick -> _actionFlow.emit(BetNavigationEvent.Payment)
                is BetGridAction.Play -> _actionFlow.emit(BetNavigationEvent.Recap(bet))
                is BetGridAction.CalroRixClick -> _actionFlow.emit(
                    BetNavigationEvent.EditGrid(bet.grids[event.gridIndex], event.gridIndex)
                )
                is BetGridAction.RefreshBet -> onRefreshBet()
            }
        }
    }

    /**
     * Does nothing unless the screen is in Success. It first maps the bet with the ball toggled to
     * get the new selection, rebuilds the current grid from it, and then maps again.
     */
    private suspend fun updateBallSelection(
        ballId: String,
        isSelected: Boolean
    ) {
        if (_viewState.value !is BetPreparationState.Success) return
        val updatedUiModel = prepareBallUpdate(ballId, isSelected).uiModel
        val selectedNumbers = updatedUiModel.selectedBalls
        // The stake comes from the grid being edited, or from the offer's first stake when there
        // are no grids; in that case an empty stakes list throws NoSuchElementException.
        val price = if (bet.grids.isEmpty()) offer.stakes.first() else bet.grids[gridIndex].stake

        bet = buildBet(selectedNumbers, price)
        // Maps again against the rebuilt bet, so the published model reflects the new grid and
        // amount.
        _viewState.value = prepareBallUpdate(ballId, isSelected)
    }

    private suspend fun updateBetSelection(index: Int) {
        // The stake is taken by position in offer.stakes and stored even when the state is not
        // Success, because the guard comes after it.
        selectedStake = offer.stakes[index]
        val currentSuccess = _viewState.value as? BetPreparationState.Success ?: return

        bet = buildBet(
            selectedNumbers = currentSuccess.uiModel.selectedBalls,
            selectedStake = selectedStake,
        )

        _viewState.update {
            betPreparationModelMapper.toUIModel(
                bet = bet,
                offer = offer,
                mention = betMultiplesState,
                editingGridIndex = gridIndex
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Bet preparation
    // ---------------------------------------------------------------------------------------------
    private suspend fun prepareBallUpdate(
        updatedBallId: String,
        updatedBallSelected: Boolean
    ): BetPreparationState.Success {
        // The mapper result is cast to Success; any other state type throws ClassCastException.
        return betPreparationModelMapper.toUIModel(
            bet = bet,
            offer = offer,
            updatedBallId = updatedBallId,
            updatedBallSelected = updatedBallSelected,
            editingGridIndex = gridIndex,
            mention = betMultiplesState,
        ) as BetPreparationState.Success
    }

    /**
     * Rebuilds the grid at gridIndex from the given numbers and stake. It keeps that grid's option
     * flag and marks validity from the ball count through WinningsCalculator, then recalculates
     * the bet amount. For grids [A, B] with gridIndex 1, the result is [A, new].
     */
    private fun buildBet(
        selectedNumbers: List<String>,
        selectedStake: Long
    ): Bet {
        // The grid is built with the bet's own game type, while the validity check below uses the
        // gameType field set by init.
        val type = bet.getGameType()
        val isSelected = bet.grids.isNotEmpty() && bet.grids[gridIndex].isOptionSelected()

        val grid = createBetGridGameUseCase.buildGrid(
            gameType = type,
            classicNumbers = selectedNumbers,
            specialNumbers = emptyList(),
            stake = selectedStake,
            creationType = BetOrigin.MANUAL,
            option = isSelected,
        )
        val validatedGrid =
            grid.withValidity(betMultiplesUtils.isWinningGrid(grid.balls.size, null, gameType, offer.betType))

        // If gridIndex is past the end of a non-empty list, no index matches and the grids come
        // back unchanged.
        val grids = if (bet.grids.isEmpty()) listOf(validatedGrid)
        else bet.grids.mapIndexed { i, g -> if (i == gridIndex) validatedGrid else g }

        return bet.withGrids(grids).recalculateAmount(true)
    }

    private fun <T> updateViewState(
        update: () -> T,
        updateField: (BetPreparationState.Success, T) -> BetPreparationState.Success
    ) {
        // MutableStateFlow.update retries its lambda when another writer wins, so update() may run
        // more than once. A state that is not Success is returned untouched and update() is not
        // called.
        _viewState.update { currentState ->
            if (currentState !is BetPreparationState.Success) return@update currentState
            updateField(currentState, update())
        }
    }

    private fun updateDrawInfo(update: () -> Dialog) {
        // Only the dialog of a Success state changes; in Loading or Error the call has no effect.
        updateViewState(update = update, updateField = { state, dialog -> state.copy(dialog = dialog) })
    }

    // ---------------------------------------------------------------------------------------------
    // Errors / UI actions
    // ---------------------------------------------------------------------------------------------
    private fun showError() {
        // Used when the offer request fails; it is marked retryable.
        _viewState.update {
            BetPreparationState.Error(
                uiModel = ErrorUIModel(
                    title = BetResIds.offerErrorTitle,
                    buttonDescription = BetResIds.offerErrorButton,
                ),
                retryable = true,
            )
        }
    }

    private fun showGameTypeError(type: RenroVan) {
        // Used when the game is disabled; it is not retryable and passes the game's display name
        // as the title argument.
        _viewState.update {
            BetPreparationState.Error(
                uiModel = ErrorUIModel(
                    title = BetResIds.bet,
                    titleArgument = type.displayName(),
                    buttonDescription = BetResIds.Grid2,
                ),
                retryable = false,
            )
        }
    }

    /**
     * Starts its own coroutine, so it finishes after the onEvent coroutine that called it. It
     * appends an empty grid and moves gridIndex to it; for example, two grids become three and
     * gridIndex becomes 2.
     */
    private fun onAddGrid() {
        viewModelScope.launch {
            val gameType = bet.getGameType()
            val grid = createBetGridGameUseCase.buildGrid(
                gameType = gameType,
                classicNumbers = emptyList(),
                specialNumbers = emptyList(),
                stake = offer.stakes.firstOrNull(),
                creationType = BetOrigin.MANUAL,
            )

            // recalculateAmount runs before the mapping, so the shown total includes the new
            // grid's stake.
            bet = bet.withGrids(bet.grids + grid).recalculateAmount(true)
            setGridIndex(bet.grids.lastIndex)
            val grid2 = betPreparationModelMapper.toUIModel(
                bet = bet,
                offer = offer,
                editingGridIndex = gridIndex,
                mention = betMultiplesState,
            ) as BetPreparationState.Success
            // Every ball of the new grid is shown enabled and unselected, and selectedBalls is
            // emptied.
            val grids = grid2.uiModel.balls.map { it.copy(enabled = true, selected = false) }
            // The view is reset so that no ball looks chosen, whatever the mapper returned for the
            // new grid.
            val cpyGrid = grid2.uiModel.copy(balls = grids, selectedBalls = emptyList())
            // A new Success is built from the model alone, so its other constructor parameters,
            // such as dialog, take their defaults instead of being copied.
            _viewState.value = BetPreparationState.Success(uiModel = cpyGrid)
        }
    }

    private suspend fun onClearGrid() {
        // Stops when the screen is not in Success or gridIndex does not point at an existing grid.
        if (_viewState.value !is BetPreparationState.Success || gridIndex >= bet.grids.size) return

        // The replacement grid has no numbers and takes the offer's first stake, or null when the
        // offer has no stakes.
        val emptyGrid =
            createBetGridGameUseCase.buildGrid(
                gameType = bet.getGameType(),
                classicNumbers = emptyList(),
                specialNumbers = emptyList(),
                stake = offer.stakes.firstOrNull(),
                creationType = BetOrigin.MANUAL,
            )

        val updatedGrids = if (bet.grids.isEmpty()) listOf(emptyGrid)
        else bet.grids.mapIndexed { i, grid -> if (i == gridIndex) emptyGrid else grid }

        bet = bet.withGrids(updatedGrids).recalculateAmount(true)
        _viewState.update {
            betPreparationModelMapper.toUIModel(
                bet = bet,
                offer = offer,
                editingGridIndex = gridIndex,
                mention = betMultiplesState,
            )
        }
    }

    private suspend fun onDeleteGridValidationClick() {
        // The sheet is set and the dialog hidden before the bet changes, so the UI closes the
        // confirmation even if the later steps throw.
        _sheetState.value = RecapAction.Confirm
        updateDrawInfo { Dialog(isVisible = false) }
        // With no grid marked, index 0 is passed to the interactor.
        val optin = selectedGridIndex ?: 0
        bet = betEditionInteractor.selectGridOnly(bet, optin).recalculateAmount(true)
        // Moves the edit position to the last remaining grid; for example, three grids left give
        // 2, and no grids give 0 instead of -1.
        gridIndex = bet.grids.lastIndex.takeIf { it >= 0 } ?: 0
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
        }
        // Cleared last, because it is read at the start of this method.
        selectedGridIndex = null
    }

    private fun dismissDeleteGrid() {
        _sheetState.value = RecapAction.Dismiss
        updateDrawInfo { Dialog(isVisible = false) }
        selectedGridIndex = null
    }

    /**
     * Stores the index and shows the confirmation dialog; the grid is only acted on when
     * confirmation arrives.
     */
    private fun selectGridForDeletion(gridIndex: Int) {
        selectedGridIndex = gridIndex
        updateDrawInfo { Dialog(isVisible = true) }
    }

    private fun onDrawTimeClick(type: DrawTimeItem) {
        // A full-day click selects every hour. An hour click either selects only that hour or
        // toggles it, depending on the first full-day item in the current view.
        bet = when (type) {
            is DrawTimeItem.FullDay -> betEditionInteractor.selectAllHours(bet)
            is DrawTimeItem.Hour -> {
                val currentState = viewStateFlow.value
                val currentItems = (currentState as? BetPreparationState.Success)
                    ?.uiModel?.evsaTorUIModel?.items

                // Only the first full-day item decides whether the hour replaces or toggles the selection
                val isFullDay = currentItems
                    ?.filterIsInstance<DrawTimeItem.FullDay>()
                    ?.firstOrNull()
                    ?.isSelected == true

                if (isFullDay)
                    betEditionInteractor.selectHour(bet, type.time.hour)
                else
                    betEditionInteractor.toggleHour(bet, type.time.hour)
            }
        }
        // The amount is recalculated after either branch, so the total follows the number of
        // chosen hours.
        bet = bet.recalculateAmount(true)
        viewModelScope.launch {
            _viewState.update {
                betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation actions
    // ---------------------------------------------------------------------------------------------
    private suspend fun emitInpesPathEvent(inpesPath: String) =
        _actionFlow.emit(BetNavigationEvent.WebView(url = inpesPath))

    private suspend fun emitBetHelpLayer(helpLayerType: BetHelpLayerType) {
        // When no text exists for the type, nothing is emitted.
        getBetHelpLayerUseCase.getHelpLayerText(betHelpLayerType = helpLayerType)?.let {
            _actionFlow.emit(BetNavigationEvent.WebView(url = it))
        }
    }

    private suspend fun emitGameRuleEvent(gamesRules: List<String>) {
        // A page opens only when exactly one rule URL is given; an empty list or several URLs emit
        // nothing.
        if (gamesRules.size == 1)
            _actionFlow.emit(BetNavigationEvent.WebView(url = gamesRules.first()))
    }

    private suspend fun emitForbiddenPathEvent(forbiddenPath: String) =
        _actionFlow.emit(BetNavigationEvent.WebView(url = forbiddenPath))

    private suspend fun onGridFavoriteClick(gridIndex: Int) {
        // Throws if the index is outside bet.grids.
        val grid = bet.grids[gridIndex]
        // bet is not reassigned, so the view is mapped again from the same bet after the use case
        // runs.
        toggleFavoriteUseCase(grid)
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = this.gridIndex, mention = betMultiplesState)
        }
    }

    private suspend fun onSubscriptionClick(value: Int) {
        // The subscription value is applied and the amount recalculated before mapping.
        bet = bet.withSubscriptionValue(value = value).recalculateAmount(true)
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
        }
    }

    private suspend fun onToogleGridOption(gridIndex: Int) {
        // The grid index, a true flag and the current selectedStake go to the interactor, and its
        // returned bet replaces the current one.
        bet = betEditionInteractor.addGrid(bet, gridIndex, true, selectedStake)
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = this.gridIndex, mention = betMultiplesState)
        }
    }

    private suspend fun onJokerPlusOptionClick(indexGame: Int) {
        // The game index and a true flag go to the interactor's removeGrid, and its returned bet
        // replaces the current one.
        bet = betEditionInteractor.removeGrid(bet, indexGame, true)
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
        }
    }

    private suspend fun onJokerPlusAmountClick(indexGame: Int, indexAmount: Int) {
        // The game and amount indexes go to the interactor's updateAmount, and its returned bet
        // replaces the current one.
        bet = betEditionInteractor.updateAmount(bet, indexGame, indexAmount, true)
        _viewState.update {
            betPreparationModelMapper.toUIModel(bet, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
        }
    }

    private fun onRefreshBet() {
        viewModelScope.launch {
            // A null stored bet ends the refresh with no change to state.
            val betFromStore = BetStore.currentBet ?: return@launch
            bet = betFromStore
            // The edit position moves to the stored bet's last grid, or 0 when it has none.
            gridIndex = bet.grids.lastIndex.coerceAtLeast(0)

            _viewState.update {
                betPreparationModelMapper.toUIModel(betFromStore, offer, editingGridIndex = gridIndex, mention = betMultiplesState)
            }

            // The store is cleared after use, so a later refresh with nothing new stored does
            // nothing.
            BetStore.enabled = false
            BetStore.currentBet = null
        }
    }

    private fun onInitDrawTime(offer: DrawOffer) {
        // Only CRESCENDO gets a preselected draw hour.
        if (gameType != RenroVan.CRESCENDO) return

        val listHours = offer.planifications.map { it.hour }.toList()
        // Picks the first planned hour after the current hour, or the first hour when none is
        // later. For hours [9, 14, 20], 15h gives 20 and 21h gives 9. With no hours it returns
        // without change.
        val currentHour = getCurrentDateUseCase.execute().hour
        // Next draw hour of the day, or the first one when all are past
        val index = listHours.firstOrNull { it > currentHour } ?: listHours.firstOrNull() ?: return

        // The chosen hour is toggled on the new bet and the amount recalculated before publishing.
        bet = betEditionInteractor.toggleHour(bet, index)
        bet = bet.recalculateAmount(true)
        viewModelScope.launch {
            _viewState.update {
                betPreparationModelMapper.toUIModel(
                    bet = bet,
                    offer = offer,
                    editingGridIndex = gridIndex,
                    mention = betMultiplesState,
                )
            }
        }
    }
}
