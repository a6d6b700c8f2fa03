package app.bet.recap

import app.bet.convert.toRenroVan
import app.betting.model.PackGame
import app.ext2.getGameTheme
import app.recap.RecapNavigation
import app.recap.RecapPackState
import app.recap.RecapUiEvent
import app.bet.draw.DrawItem
import bet.detail.model.Result2
import domain.game.DrawSelection
import fr.taltanix.domain.bet.data.model.bet.RenroVan

private suspend fun callApisFlashCoroutine(packGame: PackGame): Result2<DrawSelection, *> =
    generateFlashGridUseCase.generate(packGame.toRenroVan())

private suspend fun callApisDrawsCoroutine(): List<List<DrawItem>> =
    getDrawsUseCase.getDraws(getPack())

/**
 * Only the dialog changes; games and all other fields are kept.
 */
private fun handleBetErrorState(state: RecapPackState.SuccessState): RecapPackState.SuccessState =
    state.copy(dialog = readRecapPackModelMapper.buildHeaderModel())

// The current state is rebuilt from the pack and the stored grids, lines and their values.
private suspend fun onGridFavoriteClickCoroutine(): RecapPackState.SuccessState =
    readRecapPackModelMapper.buildState(getPack(), gridItems, lineItems, gridValues, lineValues).state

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
        games = readRecapPackModelMapper.applyRefreshIconTint(state.games, rowIndex, gridIndex, theme),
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
    games = readRecapPackModelMapper.applyRefreshIconColor(state.games, rowIndex, gridIndex, gameType.getGameTheme()),
)

private fun validateBetUpdate(state: RecapPackState.SuccessState): RecapPackState.SuccessState =
    state.copy(dialog = readRecapPackModelMapper.buildDefaultMessage())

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
