package app.bet.recap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.RulesUIModel
import app.banner.TextUIModel
import app.bet.convert.displayName
import app.bet.convert.slug
import app.bet.convert.toRenroVan
import app.bet.gametype.splitNumbers
import app.bet.origin.BetOrigin
import app.betinfo.GetHelpLayerTextUseCase
import app.betting.model.BetPack
import app.betting.model.PackGame
import app.catalog.GameSettingsAccessor
import app.dialog.Dialog2
import app.ext2.getGameTheme
import app.recap.PackFlashErrorUIModel
import app.recap.RecapDialogUIModel
import app.recap.RecapNavigation
import app.recap.RecapPackState
import app.recap.RecapUiEvent
import app.selsarix.PackBetMapper
import app.selsarix.RecapPackModelMapper
import app.selsarix.RecapTrackingEvents
import app.slices.PurseAmountSource
import bet.R
import bet.creation2.CreateBetsUseCase
import bet.detail.model.Result2
import bet.favorite.usecase.ToggleFavoriteUseCase
import bet.pack.CreatePackBetGrid
import bet.pack.GetDrawsOfPack
import bet.pack.GetPackById
import domain.game.DrawSelection
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import gamerules.GameRulesSectionMapper
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lottery.drawselection.usecase.GetDrawSelectionUseCase
import obvodor.ObvoDorParameterFactory
import renvavex.BetsCreationResult
import renvavex.BetsCreationResult.AccountError
import renvavex.DrawFrequency

/**
 * The recap of a pack: one flashed grid per game of the pack, with the game's coming draws. A grid
 * can be flashed again, edited or kept as a favourite; the validation places one bet per game and
 * opens the pack confirmation. Screen changes go out through [redirections]; results of those
 * screens come back as [RecapUiEvent]s.
 */
class RecapPackViewModel(
    purseViewModelDelegate: PurseAmountSource,
    private val getPackByIdUseCase: GetPackById,
    private val getDrawsUseCase: GetDrawsOfPack,
    private val generateFlashGridUseCase: GetDrawSelectionUseCase,
    private val createPackBetGridUseCase: CreatePackBetGrid,
    private val readRecapPackModelMapper: RecapPackModelMapper,
    private val packBetMapper: PackBetMapper,
    private val createBetsUseCase: CreateBetsUseCase,
    private val obvoDorParameterFactory: ObvoDorParameterFactory,
    private val rulesModelMapper: GameRulesSectionMapper,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val getHelpLayerTextUseCase: GetHelpLayerTextUseCase,
    private val recapTrackingEvents: RecapTrackingEvents,
    private val urlRepository: GameSettingsAccessor,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    private var packId: String = ""

    // Grids per game of the pack, in the pack's game order.
    private var gridItems: List<List<BetGrid>> = emptyList()

    // Coming draws per game of the pack, in the pack's game order.
    private var lineItems: List<List<DrawItem>> = emptyList()

    // Per game index: the grid just flashed (gridValues) and the grid flashed again (lineValues).
    private var gridValues: Map<Int, Int> = emptyMap()
    private var lineValues: Map<Int, Int> = emptyMap()

    // The grid opened in the edition screen, as (game index, grid index), until the screen returns.
    private var editedGrid: Pair<Int, Int>? = null

    // One request id per game, kept while the bets are pending so a retry is not placed twice.
    private var requestIds: Map<RenroVan, String> = emptyMap()

    private val uiStateMutable = MutableStateFlow<RecapPackState>(RecapPackState.Loading)
    val uiState: StateFlow<RecapPackState> = uiStateMutable.asStateFlow()

    private val rulesUiModelMutable = MutableStateFlow<RulesUIModel?>(null)
    val rulesUiModel: StateFlow<RulesUIModel?> = rulesUiModelMutable.asStateFlow()

    /**
     * A redirection sent while nothing collects waits in the channel until the screen collects
     * again.
     */
    private val readEventsChannel = Channel<RecapNavigation>(Channel.BUFFERED)
    val redirections: Flow<RecapNavigation> = readEventsChannel.receiveAsFlow()

    /**
     * The header's subtitle: the purse amount.
     */
    val subtitle: Flow<String?> = purseAmount

    fun setPackId(packId: String) {
        this.packId = packId
    }

    fun getPackId(): String = packId

    /**
     * getPackById returns null for an unknown pack id; the pack must be known once the recap is
     * loaded.
     */
    private fun getPack(): BetPack = requireNotNull(getPackByIdUseCase.getPackById(packId)) { "Unknown pack $packId" }

    /**
     * Flashes one grid per game of the pack and loads the games' coming draws. A pack that is
     * unknown, or a flash that fails, shows the error state.
     */
    fun initUiModel() {
        viewModelScope.launch {
            uiStateMutable.value = RecapPackState.Loading
            val pack = getPackByIdUseCase.getPackById(packId)
            if (pack == null) {
                uiStateMutable.value = readRecapPackModelMapper.buildLoadingModel()
                return@launch
            }
            val grids = pack.games.map { game ->
                val selection = callApisFlashCoroutine(game)
                if (selection !is Result2.Success) {
                    uiStateMutable.value = readRecapPackModelMapper.buildLoadingModel()
                    return@launch
                }
                val numbers = selection.value.splitNumbers()
                listOf(createPackBetGridUseCase.createBetGrid(game, numbers.classicNumbers, numbers.specialNumbers))
            }
            gridItems = grids
            lineItems = callApisDrawsCoroutine()
            // Every game's only grid has just been flashed.
            gridValues = pack.games.indices.associateWith { 0 }
            lineValues = emptyMap()
            uiStateMutable.value = onGridFavoriteClickCoroutine()
        }
    }

    /**
     * Clears the flash error and the error dialog.
     */
    fun clearMessages() {
        updateSuccessState { state -> state.copy(flashError = null, errorDialog = null) }
    }

    /**
     * Fills the rules sheet with the rules of the pack's games, before the sheet opens.
     */
    fun updateAmountFromPack() {
        getPackByIdUseCase.getPackById(packId)?.let { pack ->
            rulesUiModelMutable.update { rulesModelMapper.mapGameRules(pack.games.map { it.toRenroVan() }) }
        }
    }

    fun onEvent(event: RecapUiEvent) {
        viewModelScope.launch { onEventCoroutine(event) }
    }

    private suspend fun callApisFlashCoroutine(packGame: PackGame): Result2<DrawSelection, *> =
        generateFlashGridUseCase.getDrawSelection(packGame.toRenroVan())

    private suspend fun callApisDrawsCoroutine(): List<List<DrawItem>> =
        getDrawsUseCase(getPack())

    /**
     * Only the validation button changes, back to its active state; games and all other fields are
     * kept.
     */
    private fun handleBetErrorState(state: RecapPackState.SuccessState): RecapPackState.SuccessState =
        state.copy(uiModel = state.uiModel.copy(validationButton = readRecapPackModelMapper.buildHeaderModel()))

    // The current state is rebuilt from the pack and the stored grids, lines and their values.
    private suspend fun onGridFavoriteClickCoroutine(): RecapPackState.SuccessState =
        readRecapPackModelMapper.toUIModel(getPack(), gridItems, lineItems, gridValues, lineValues)

    /**
     * Only the refresh icon's tint at rowIndex and gridIndex changes; every other field is copied
     * unchanged.
     */
    private fun gridRefreshFlashFirstUpdate(
        state: RecapPackState.SuccessState,
        rowIndex: Int,
        gridIndex: Int,
        gameType: RenroVan,
    ): RecapPackState.SuccessState {
        val theme = gameType.getGameTheme()

        return state.copy(
            uiModel = state.uiModel.copy(
                games = readRecapPackModelMapper.applyRefreshIconTint(state.uiModel.games, rowIndex, gridIndex, theme),
            ),
        )
    }

    /**
     * Second step after the tint: it sets the icon colour from the same game theme.
     */
    private fun gridRefreshFlashSecondUpdate(
        state: RecapPackState.SuccessState,
        rowIndex: Int,
        gridIndex: Int,
        gameType: RenroVan,
    ): RecapPackState.SuccessState = state.copy(
        uiModel = state.uiModel.copy(
            games = readRecapPackModelMapper.applyRefreshIconColor(state.uiModel.games, rowIndex, gridIndex, gameType.getGameTheme()),
        ),
    )

    private fun validateBetUpdate(state: RecapPackState.SuccessState): RecapPackState.SuccessState =
        state.copy(uiModel = state.uiModel.copy(validationButton = readRecapPackModelMapper.buildDefaultMessage()))

    /**
     * OpenWebView and Payment only send a navigation item; they never touch the UI state. Channel send
     * suspends while the channel cannot take the item, so this coroutine can wait there.
     */
    private suspend fun onEventCoroutine(event: RecapUiEvent) {
        when (event) {

            is RecapUiEvent.BetError -> invokeBetError(event.accountError)
            RecapUiEvent.Dismiss -> invokeDismiss()
            is RecapUiEvent.OpenWebView -> readEventsChannel.send(RecapNavigation.WebView2(event.url))
            RecapUiEvent.Payment -> readEventsChannel.send(RecapNavigation.Payment)
            // The update lambda ignores the current state and sets it to null.
            RecapUiEvent.ResetState -> invokeUpdateUiState { null }
            RecapUiEvent.RetryInit -> invokeRetryInit()
            RecapUiEvent.RetryPendingBet -> invokeRetryPendingBet()
            RecapUiEvent.Confirm -> invokeConfirm()
            RecapUiEvent.ResumeAfterLogin -> invokeResumeAfterLogin()
            RecapUiEvent.TrackScreenView -> invokeTrackScreenView()
            is RecapUiEvent.FinishBallAnimation -> invokeFinishBallAnimation(
                gridIndex = event.grid,
                betLineIndex = event.line,
                rowIndex = event.ballRowIndex,
                ballIndex = event.ballIndex,
            )
            is RecapUiEvent.GridFavorite -> invokeGridFavorite(gridIndex = event.grid, betLineIndex = event.line)
            is RecapUiEvent.GridRefreshFlash -> invokeGridRefreshFlash(
                rowIndex = event.row,
                gridIndex = event.grid,
            )
            is RecapUiEvent.CalroRix -> invokeCalroRix(gridIndex = event.grid, betLineIndex = event.line)
            is RecapUiEvent.BackFromEdition -> invokeBackFromEdition(
                betNumbersToUpdate = event.betNumbersToUpdate,
                bonusNumbersToUpdate = event.bonusNumbersToUpdate,
                origin = event.origin,
            )
            is RecapUiEvent.BetHelpLayer -> invokeBetHelpLayer(event.betHelpLayerType)

        }
    }

    /**
     * Applies the change only while the recap is loaded; in the other states it is dropped.
     */
    private fun updateSuccessState(update: (RecapPackState.SuccessState) -> RecapPackState.SuccessState) {
        uiStateMutable.update { state ->
            if (state is RecapPackState.SuccessState) update(state) else state
        }
    }

    /**
     * Sets the flash error to what the update returns from the current state.
     */
    private fun invokeUpdateUiState(update: (RecapPackState.SuccessState) -> PackFlashErrorUIModel?) {
        updateSuccessState { state -> state.copy(flashError = update(state)) }
    }

    private fun invokeDismiss() {
        updateSuccessState { state -> state.copy(errorDialog = null) }
    }

    private suspend fun invokeRetryInit() {
        initUiModel()
    }

    private fun invokeTrackScreenView() {
        recapTrackingEvents.trackPackCreation(packId, gridItems).invoke()
    }

    private fun invokeFinishBallAnimation(gridIndex: Int, betLineIndex: Int, rowIndex: Int?, ballIndex: Int?) {
        updateSuccessState { state ->
            state.copy(
                uiModel = state.uiModel.copy(
                    games = readRecapPackModelMapper.applyGridAnimation(
                        state.uiModel.games,
                        gridIndex,
                        betLineIndex,
                        rowIndex,
                        ballIndex,
                    ),
                ),
            )
        }
    }

    /**
     * gridIndex is the game of the pack and betLineIndex the grid inside it.
     */
    private suspend fun invokeGridFavorite(gridIndex: Int, betLineIndex: Int) {
        recapTrackingEvents.trackFavoriteClick(getPack().games[gridIndex].toRenroVan().slug()).invoke()
        toggleFavoriteUseCase(gridItems[gridIndex][betLineIndex])
        val rebuilt = onGridFavoriteClickCoroutine()
        // The rebuilt recap keeps the messages shown on the current one.
        updateSuccessState { state -> rebuilt.copy(flashError = state.flashError, errorDialog = state.errorDialog) }
    }

    /**
     * Flashes the grid again: the refresh icon turns while the new numbers are drawn. On failure
     * the icon comes back and a flash error offers to retry that grid.
     */
    private suspend fun invokeGridRefreshFlash(rowIndex: Int, gridIndex: Int) {
        val packGame = getPack().games[rowIndex]
        val gameType = packGame.toRenroVan()
        recapTrackingEvents.trackReFlashClick(gameType.slug()).invoke()
        updateSuccessState { state -> gridRefreshFlashFirstUpdate(state, rowIndex, gridIndex, gameType) }
        when (val selection = callApisFlashCoroutine(packGame)) {
            is Result2.Success -> {
                val numbers = selection.value.splitNumbers()
                replaceGrid(
                    rowIndex,
                    gridIndex,
                    createPackBetGridUseCase.createBetGrid(packGame, numbers.classicNumbers, numbers.specialNumbers),
                )
                gridValues = emptyMap()
                lineValues = mapOf(rowIndex to gridIndex)
                val rebuilt = onGridFavoriteClickCoroutine()
                updateSuccessState { state -> rebuilt.copy(errorDialog = state.errorDialog) }
            }
            else -> {
                updateSuccessState { state -> gridRefreshFlashSecondUpdate(state, rowIndex, gridIndex, gameType) }
                invokeUpdateUiState { readRecapPackModelMapper.buildCurrentGridSelection(rowIndex, gridIndex) }
            }
        }
    }

    /**
     * Opens the edition of one grid; the edited numbers come back with BackFromEdition.
     */
    private suspend fun invokeCalroRix(gridIndex: Int, betLineIndex: Int) {
        val gameType = getPack().games[gridIndex].toRenroVan()
        recapTrackingEvents.trackEditionClick(gameType.slug()).invoke()
        editedGrid = gridIndex to betLineIndex
        readEventsChannel.send(RecapNavigation.CalroRix(gameType, gridItems[gridIndex][betLineIndex]))
    }

    /**
     * Puts the edited numbers in place of the grid opened in the edition. Without an origin the
     * grid counts as made by hand.
     */
    private suspend fun invokeBackFromEdition(
        betNumbersToUpdate: List<String>,
        bonusNumbersToUpdate: List<String>,
        origin: BetOrigin?,
    ) {
        val (gameIndex, gridIndex) = editedGrid ?: return
        editedGrid = null
        val packGame = getPack().games[gameIndex]
        replaceGrid(
            gameIndex,
            gridIndex,
            createPackBetGridUseCase.createBetGrid(
                packGame,
                betNumbersToUpdate,
                bonusNumbersToUpdate,
                origin ?: BetOrigin.MANUAL,
            ),
        )
        gridValues = emptyMap()
        lineValues = emptyMap()
        val rebuilt = onGridFavoriteClickCoroutine()
        updateSuccessState { state -> rebuilt.copy(flashError = state.flashError, errorDialog = state.errorDialog) }
    }

    private suspend fun invokeBetHelpLayer(betHelpLayerType: BetHelpLayerType) {
        recapTrackingEvents.trackHelpLayerClick(betHelpLayerType).invoke()
        // A help layer without a page opens nothing.
        getHelpLayerTextUseCase.getHelpLayerText(betHelpLayerType)?.let { url ->
            readEventsChannel.send(RecapNavigation.WebView2(url))
        }
    }

    /**
     * Validation: the bets of the pack are placed with new request ids.
     */
    private suspend fun invokeConfirm() {
        requestIds = getPack().games.associate { it.toRenroVan() to UUID.randomUUID().toString() }
        placeBets()
    }

    /**
     * Places the pending bets again with the same request ids, e.g. after a login, a payment or a
     * technical error.
     */
    private suspend fun invokeRetryPendingBet() {
        if (requestIds.isEmpty()) return
        placeBets()
    }

    private suspend fun invokeResumeAfterLogin() {
        invokeRetryPendingBet()
    }

    private suspend fun placeBets() {
        val pack = getPack()
        updateSuccessState { state -> validateBetUpdate(state) }
        when (val result = createBetsUseCase(packBetMapper.createBets(pack, gridItems, requestIds))) {
            is BetsCreationResult.ValidationState.Validation -> {
                requestIds = emptyMap()
                readEventsChannel.send(
                    RecapNavigation.ObvoDor(
                        obvoDorParameterFactory.createScreenParameter(pack, result.betsOnError, gridItems.flatten()),
                    ),
                )
            }
            is AccountError -> {
                updateSuccessState { state -> handleBetErrorState(state) }
                if (result == AccountError.UserNotLoggedIn) {
                    readEventsChannel.send(RecapNavigation.Login)
                } else {
                    updateSuccessState { state ->
                        state.copy(errorDialog = RecapDialogUIModel(buildErrorDialog(result, pack), result))
                    }
                }
            }
            BetsCreationResult.ValidationState.Verification -> updateSuccessState { state -> handleBetErrorState(state) }
        }
    }

    /**
     * The dialog's confirmation: each error leads to the screen that can solve it; the others only
     * close the dialog.
     */
    private suspend fun invokeBetError(accountError: AccountError) {
        invokeDismiss()
        when (accountError) {
            AccountError.InsufficientBalance -> readEventsChannel.send(RecapNavigation.Payment)
            AccountError.BetLimitNotInitialized,
            is AccountError.BetLimitExceeded -> readEventsChannel.send(RecapNavigation.BetLimitInitializer)
            AccountError.UserNotLoggedIn -> readEventsChannel.send(RecapNavigation.Login)
            is AccountError.AccountBlocked -> readEventsChannel.send(RecapNavigation.WebView2(urlRepository.odds))
            is AccountError.Technical -> invokeRetryPendingBet()
            AccountError.AuthenticationDisabled,
            AccountError.BetDuplicateTransaction,
            is AccountError.OnWelriLia,
            AccountError.UserNotCertified,
            AccountError.UserSubscriptionUnlimitedInProgress -> Unit
        }
    }

    private fun buildErrorDialog(accountError: AccountError, pack: BetPack): Dialog2 {
        val gameNames = pack.games.joinToString { it.toRenroVan().displayName() }
        val close = TextUIModel.Res.FormattedRes(R.string.recap_pack_dialog_close)
        val cancel = TextUIModel.Res.FormattedRes(R.string.recap_pack_dialog_cancel)
        return when (accountError) {
            AccountError.InsufficientBalance -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_insufficient_balance_title),
                TextUIModel.Res.FormattedRes(R.string.betres_insufficient_balance_subtitle),
                TextUIModel.Res.FormattedRes(R.string.betres_insufficient_balance_button),
                cancel,
            )
            AccountError.BetLimitNotInitialized -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_limit_not_initialized_title),
                TextUIModel.Res.FormattedRes(R.string.betres_limit_not_initialized_subtitle),
                TextUIModel.Res.FormattedRes(R.string.betres_limit_not_initialized_button),
                cancel,
            )
            is AccountError.BetLimitExceeded -> when (accountError.type) {
                DrawFrequency.DAILY -> Dialog2(
                    TextUIModel.Res.FormattedRes(R.string.betres_daily_limit_title),
                    TextUIModel.Res.FormattedRes(R.string.betres_daily_limit_subtitle),
                    TextUIModel.Res.FormattedRes(R.string.betres_error_action_button),
                    cancel,
                )
                DrawFrequency.WEEKLY -> Dialog2(
                    TextUIModel.Res.FormattedRes(R.string.betres_weekly_limit_title),
                    TextUIModel.Res.FormattedRes(R.string.betres_weekly_limit_subtitle),
                    TextUIModel.Res.FormattedRes(R.string.betres_error_action_button),
                    cancel,
                )
            }
            is AccountError.AccountBlocked -> Dialog2(
                TextUIModel.Res.FormattedRes(
                    if (accountError.isAutoExcluded) R.string.betres_account_blocked_daily_title else R.string.betres_account_blocked_title,
                ),
                TextUIModel.Res.FormattedRes(
                    if (accountError.isAutoExcluded) R.string.betres_account_blocked_daily_subtitle else R.string.betres_account_blocked_subtitle,
                ),
                TextUIModel.Res.FormattedRes(R.string.betres_account_blocked_button),
                cancel,
            )
            AccountError.UserNotLoggedIn -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_user_not_logged_in_title),
                TextUIModel.Res.FormattedRes(R.string.betres_user_not_logged_in_subtitle),
                TextUIModel.Res.FormattedRes(R.string.betres_user_not_logged_in_button),
                cancel,
            )
            AccountError.UserNotCertified -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_user_not_certified_title),
                TextUIModel.Res.FormattedRes(R.string.betres_user_not_certified_subtitle),
                close,
                cancel,
            )
            AccountError.UserSubscriptionUnlimitedInProgress -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_unlimited_in_progress_title),
                TextUIModel.Res.FormattedRes(R.string.betres_unlimited_in_progress_subtitle, gameNames),
                close,
                cancel,
            )
            AccountError.BetDuplicateTransaction -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_generic_error_title),
                TextUIModel.Res.FormattedRes(R.string.betres_duplicate_transaction_subtitle, gameNames),
                close,
                cancel,
            )
            AccountError.AuthenticationDisabled -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_generic_error_title),
                TextUIModel.Res.FormattedRes(R.string.betres_authentication_disabled_subtitle),
                close,
                cancel,
            )
            is AccountError.OnWelriLia -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_welri_lia_title),
                TextUIModel.Res.FormattedRes(R.string.betres_welri_lia_description),
                close,
                cancel,
            )
            is AccountError.Technical -> Dialog2(
                TextUIModel.Res.FormattedRes(R.string.betres_generic_error_title),
                TextUIModel.Res.FormattedRes(R.string.betres_technical_error_subtitle),
                TextUIModel.Res.FormattedRes(R.string.betres_technical_error_button),
                cancel,
            )
        }
    }

    private fun replaceGrid(gameIndex: Int, gridIndex: Int, grid: BetGrid) {
        gridItems = gridItems.mapIndexed { index, grids ->
            if (index == gameIndex) grids.mapIndexed { i, current -> if (i == gridIndex) grid else current } else grids
        }
    }
}
