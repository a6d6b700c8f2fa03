package bet

import analytics2.AnalyticsFacade
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.bet.convert.gameId
import app.bet.convert.gameKind
import app.bet.convert.toRenroVan
import app.bet.grid3.GridBuilder
import app.bet.mapping2.toProductType
import app.bet.ui2.BetGridInfosUIModel
import app.bet.ui2.BetTrackingPage
import app.bet.ui2.JalriToSelectorUIModel
import app.bet.ui2.SolriTraModel
import app.bet.ui2.UnitBetSelectorUIModel
import app.bet.ui2.formatTotalBet
import app.bet.ui2.parseEuroAmount
import app.bet.ui2.toCents
import app.catalog.GameCatalogAccessor
import app.game.model.GameKind
import app.lottery.DrawOffer
import app.ralsavia.detail2.RalsaViaDetailLegalModelMapper
import app.ralsavia.usecase.AddRalsaViaUseCase
import app.session3.GetUserPurseAmountUseCase
import app.theme2.GameThemeProvider
import app.util5.formatCurrency
import app.winnings.WinningsCalculator
import bet.config.BetDrawOfferUseCase
import bet.detail.model.Result2
import bet.ui.model.EditableBallUIModel
import bet.ui.model.EditableGridUIModel
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lottery.drawselection.usecase.GetDrawSelectionUseCase
import ui.bet.BetMenuButtonUIModel
import ui.resources.AnimationIds

/**
 * The bet preparation of a single-grid game played by flash code (Amigo): the unit bet, the
 * number of draws, the grid's numbers (picked or flashed), then the flash code stored with the
 * prepared bet. The game's offer (stakes, draw counts, bet types) comes from the draw offer.
 */
class BetViewModel(
    private val getBetDrawOfferUseCase: BetDrawOfferUseCase,
    private val getDrawSelectionUseCase: GetDrawSelectionUseCase,
    private val gridBuilder: GridBuilder,
    private val gameThemeProvider: GameThemeProvider,
    private val gameCatalogAccessor: GameCatalogAccessor,
    private val legalModelMapper: RalsaViaDetailLegalModelMapper,
    private val winningsCalculator: WinningsCalculator,
    private val addRalsaViaUseCase: AddRalsaViaUseCase,
    private val trackingManager: AnalyticsFacade,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    /**
     * Set by setGameType before refreshBet; read before that, it throws.
     */
    lateinit var gameType: RenroVan
        private set

    /**
     * Assigned once the draw offer has loaded.
     */
    private lateinit var offer: DrawOffer

    val userPurseAmount: StateFlow<String> = getUserPurseAmountUseCase.getPurseAmount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS), "")

    private val uiState = MutableStateFlow<SolriTraState>(SolriTraState.Loading)
    val uiStateFlow: StateFlow<SolriTraState> = uiState.asStateFlow()

    fun setGameType(gameType: RenroVan) {
        this.gameType = gameType
    }

    /**
     * Loads the game's offer and shows an empty grid with the first stake and the first number of
     * draws selected; a failed load shows the error.
     */
    fun refreshBet() {
        uiState.value = SolriTraState.Loading
        viewModelScope.launch {
            val result = getBetDrawOfferUseCase.getBetDrawOffer(betConfigType = gameType.toProductType())
            if (result is Result2.Success) {
                offer = result.value
                uiState.value = SolriTraState.SolriTraSuccess(createModel(offer))
            } else {
                uiState.value = SolriTraState.SolriTraError(
                    ErrorUIModel(
                        title = BetResIds.errorTitle,
                        buttonDescription = BetResIds.errorButtonDescription
                    )
                )
            }
        }
    }

    /**
     * The page view of the preparation, sent each time the screen comes back.
     */
    fun onBetClicked() {
        trackingManager.trackScreen(
            screen = BetTrackingPage.BET_CREATION_PREPARATION_SCREEN,
            game = gameType.gameKind()
        ).invoke()
    }

    fun onUnitBetChanged(selectedUnitBet: String) {
        updateModel { model ->
            model.copy(unitBetSelectorUIModel = model.unitBetSelectorUIModel?.copy(selectedUnit = selectedUnitBet))
        }
        track(BetTrackingPage.BET_SELECTION_UNIT_BET, selectedUnitBet.parseEuroAmount().toInt().toString())
    }

    fun onJalriToChanged(selectedJalriTo: String) {
        updateModel { model ->
            model.copy(jalriToUIModel = model.jalriToUIModel?.copy(selectedNumber = selectedJalriTo))
        }
        track(BetTrackingPage.BET_SELECTION_DRAWS_NUMBER, selectedJalriTo)
    }

    /**
     * Toggles the ball. Once the grid holds the most numbers a bet type allows, the other balls
     * are disabled until one is unselected.
     */
    fun onBallClicked(ball: EditableBallUIModel) {
        updateModel { model ->
            val grid = model.editableGridUIModel
            val selectedNumbers = grid.classicNumbers
                .filter { it.selected }
                .map { it.value }
                .let { selected ->
                    if (ball.value in selected) selected - ball.value else selected + ball.value
                }
            model.copy(editableGridUIModel = grid.withSelection(selectedNumbers, generated = false))
        }
    }

    /**
     * Asks for a flashed grid; the numbers drawn replace the selection. A failed flash shows its
     * error, whose action flashes again.
     */
    fun onFlashClicked() {
        track(BetTrackingPage.BET_CLICK_FLASH)
        viewModelScope.launch {
            val result = getDrawSelectionUseCase.getDrawSelection(gameType)
            val numbers = (result as? Result2.Success)?.value?.boards?.firstOrNull()?.selections?.firstOrNull()?.numbers
            updateModel { model ->
                if (numbers != null) {
                    model.copy(
                        editableGridUIModel = model.editableGridUIModel.withSelection(numbers, generated = true),
                        flashErrorUIModel = null
                    )
                } else {
                    model.copy(
                        flashErrorUIModel = ErrorUIModel(
                            title = BetResIds.flashErrorTitle,
                            buttonDescription = BetResIds.errorButtonLabel
                        )
                    )
                }
            }
        }
    }

    /**
     * The grid is cleared from the trash button.
     */
    fun onDrawSelectionChanged() {
        track(BetTrackingPage.BET_CLEAR_GRID)
        resetBallSelection()
    }

    /**
     * Empties the grid and drops the flash error.
     */
    fun resetBallSelection() {
        updateModel { model ->
            model.copy(
                editableGridUIModel = model.editableGridUIModel.withSelection(emptyList(), generated = false),
                flashErrorUIModel = null
            )
        }
    }

    /**
     * Stores the prepared bet as a flash code and gives the id it is opened by.
     */
    suspend fun generateDatamatrixAndGetId(): String {
        val model = (uiState.value as SolriTraState.SolriTraSuccess).solriTraModel
        val numbers = model.editableGridUIModel.classicNumbers.filter { it.selected }.map { it.value }
        val unitBet = model.unitBetSelectorUIModel!!
        val unitStake = offer.stakes[unitBet.units.indexOf(unitBet.selectedUnit)]
        val id = UUID.randomUUID().toString()
        val bet = BetAmigo(
            id = id,
            grids = listOf(BetGrid.Amigo(numbers = numbers, stake = unitStake)),
            subscription = BetSubscription.ByDraw(duration = model.jalriToUIModel!!.selectedNumber.toInt()),
            stake = model.toCents(),
            validationDate = OffsetDateTime.now(),
            externalId = id,
            draws = emptyList(),
        )
        addRalsaViaUseCase.execute(bet)
        return bet.externalId
    }

    private fun createModel(offer: DrawOffer): SolriTraModel {
        val gameColors = gameThemeProvider.getBetGameTheme(gameType).colors
        val gameKind = GameKind.entries.first { it.toRenroVan() == gameType }
        val units = offer.stakes.map { it.formatCurrency() }
        val drawCounts = offer.subPeriodsCount.map { it.toString() }
        val model = SolriTraModel(
            unitBetSelectorUIModel = units.firstOrNull()?.let { UnitBetSelectorUIModel(units, it) },
            jalriToUIModel = drawCounts.firstOrNull()?.let { JalriToSelectorUIModel(drawCounts, it) },
            footerUIModel = legalModelMapper.createLegalModel(gameType),
            editableGridUIModel = gridBuilder.createEmptyGrid(gameKind, defaultBackground = gameColors.primary),
            gridInfos = BetGridInfosUIModel(label = gameCatalogAccessor.gameCatalog(gameType.gameId())?.title.orEmpty()),
            flashButtonUIModel = BetMenuButtonUIModel(
                gamePrimaryColor = gameColors.primary,
                lottieAnimationResId = AnimationIds.FLASH,
                textButtonResId = R.string.speedy_label,
            ),
        )
        return model.withTotals()
    }

    /**
     * Applies the change to the shown model, then its total and whether it can be validated.
     */
    private fun updateModel(change: (SolriTraModel) -> SolriTraModel) {
        uiState.update { state ->
            if (state is SolriTraState.SolriTraSuccess) {
                SolriTraState.SolriTraSuccess(change(state.solriTraModel).withTotals())
            } else {
                state
            }
        }
    }

    private fun SolriTraModel.withTotals(): SolriTraModel {
        val selectedCount = editableGridUIModel.classicNumbers.count { it.selected }
        return copy(
            totalBet = formatTotalBet(),
            validateEnabled = unitBetSelectorUIModel != null && jalriToUIModel != null &&
                winningsCalculator.isWinningGrid(
                    nbClassicSelected = selectedCount,
                    nbSpecialSelected = null,
                    gameType = gameType,
                    multiples = offer.betType
                )
        )
    }

    /**
     * Selects exactly the given numbers; when they reach the largest bet type, the other balls
     * are disabled.
     */
    private fun EditableGridUIModel.withSelection(numbers: List<String>, generated: Boolean): EditableGridUIModel {
        val maxNumbers = offer.betType.maxOfOrNull { it.nbNumbers } ?: classicNumbers.size
        // Compared as numbers, so a flashed "07" selects the ball "7".
        val selectedValues = numbers.mapNotNull { it.trim().toIntOrNull() }.toSet()
        val isFull = selectedValues.size >= maxNumbers
        return copy(
            classicNumbers = classicNumbers.map { ball ->
                val selected = ball.value.toIntOrNull() in selectedValues
                ball.copy(
                    selected = selected,
                    disabled = isFull && !selected,
                    generated = generated && selected
                )
            }
        )
    }

    /**
     * A click of the preparation; the label fills the page's "{s}" level.
     */
    private fun track(page: BetTrackingPage, label: String? = null) {
        trackingManager.trackGameEvent(
            event = page,
            gameType = gameType.gameKind(),
            labels = label?.let { listOf(it) }
        ).invoke()
    }

    private companion object {
        const val STOP_TIMEOUT_MILLIS = 5_000L
    }
}
