/*
 * Holds the state of a bet recap screen and turns user actions into either state changes or
 * one-off effects. A Bet is kept in memory. getUiModel maps it through RecapModelMapper into the
 * StateFlow, and grid edits replace the Bet and then rebuild the UI model from it. Dialog, error
 * and UI-model changes are written only while the state is RecapState.Success, so changes that
 * arrive during Loading are dropped. Navigation, web pages, payment and help layers are sent once
 * through the side-effect SharedFlow rather than through the state.
 */
package bet.recap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.TextUIModel
import app.bet.click.BetClickAction
import app.bet.click.RecapEffect
import app.bet.click.RecapError
import app.bet.click.RecapState
import app.bet.click.RecapUIModel
import app.bet.convert.getGameType
import app.bet.display.RecapGridMapper
import app.bet.display.RecapModelMapper
import app.bet.display.RecapUrlProvider
import app.dialog.Dialog2
import app.design.R
import app.ext2.toFlashType
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BetRecapViewModel @Inject constructor(
    private val recapModelMapper: RecapModelMapper,
    private val recapGridMapper: RecapGridMapper,
    private val recapUrlProvider: RecapUrlProvider,
) : ViewModel() {
    /**
     * Starts as Loading and becomes whatever recapModelMapper.toUIModel returns once getUiModel
     * runs. Every later helper checks for Success before it writes.
     */
    private val _state = MutableStateFlow<RecapState>(RecapState.Loading)
    val state: StateFlow<RecapState> = _state

    /**
     * With no replay, an effect emitted while nobody collects is lost. The one extra buffer slot
     * lets emit return without waiting for one slow collector.
     */
    private val _sideEffects = MutableSharedFlow<RecapEffect>(extraBufferCapacity = 1)
    val sideEffects: SharedFlow<RecapEffect> = _sideEffects

    /**
     * Read by getUiModel and by most handlers, so it must be assigned first; reading it earlier
     * throws UninitializedPropertyAccessException. Grid handlers replace it with the Bet returned
     * by modifyGrid or removeGrid.
     */
    lateinit var bet: Bet

    /**
     * Only onCollapseGrids flips this. It is passed to every rebuild, so the expanded state
     * survives grid edits.
     */
    var gridsExpanded: Boolean = false
        private set

    /**
     * These three values are passed unchanged to every toUIModel call in this class.
     */
    private var lastAddedGridIndex: Int? = null
    private var refreshedGridIndex: Int? = null
    private var grids: List<Int> = emptyList()

    // Grid waiting for the user's answer in the delete dialog
    private var gridIndexToDelete: Int? = null

    /**
     * Each event runs in its own coroutine on viewModelScope, so handlers are cancelled with the
     * ViewModel and two quick events can interleave.
     */
    fun onEvent(event: BetClickAction) {
        viewModelScope.launch {
            when (event) {
                is BetClickAction.FinishBallAnimation -> onFinishBallAnimation(
                    event.gridIndex,
                    event.animatedClassicNumberIndex,
                    event.animatedSpecialNumberIndex,
                )

                BetClickAction.ValidationClick -> emitMineTia()
                is BetClickAction.ForbiddenClick -> emitForbiddenPath(event.forbiddenPath)
                is BetClickAction.InpesClick -> emitInpesPath(event.inpesPath)
                is BetClickAction.GridRefreshFlashClick -> onGridRefreshFlashClick(event.gridIndex)
                is BetClickAction.GridFavoriteClick -> onGridFavoriteClick(event.gridIndex)
                BetClickAction.PurseClick -> _sideEffects.emit(RecapEffect.Payment)
                BetClickAction.CollapseGrids -> onCollapseGrids()
                is BetClickAction.ToogleGridOption -> onToggleGridOption(event.gridIndex)
                is BetClickAction.JokerPlusOptionClick -> onJokerPlusOptionClick(event.indexGame)
                is BetClickAction.JokerPlusAmountClick -> {
                    onJokerPlusAmountClick(
                        event.indexGame,
                        event.indexAmount,
                    )
                }

                // Only the dialog is cleared here. gridIndexToDelete is reset only on the
                // confirmation path.
                BetClickAction.DialogDeleteGridDismissRequest -> {
                    updateDialog {
                        null
                    }
                }

                BetClickAction.DialogDeleteGridConfirmation -> onDeleteGridValidationClick()
                BetClickAction.JalvaRelRulesClick -> _sideEffects.emit(
                    RecapEffect.WebView(
                        recapUrlProvider.jalvaRelRulesUrl,
                    ),
                )

                is BetClickAction.GridDeleteClick -> onGridSelected(event.gridIndex)
                is BetClickAction.RulesClick -> emitGameRule(event.gamesRules)
                is BetClickAction.HelpLayerClick -> onBetHelpLayerClick(event.type)
                BetClickAction.AddFlashClick -> onAddFlashClick()
                is BetClickAction.CheckBoxRulesClick -> onCheckedChange(event.checked)
            }
        }
    }

    private suspend fun onBetHelpLayerClick(type: BetHelpLayerType) {
        _sideEffects.emit(RecapEffect.HelpLayer(type))
    }

    /**
     * Replaces the whole state, whatever it was, so it is the one path that leaves Loading. Later
     * handlers only patch a Success state.
     */
    fun getUiModel() {
        launchJob {
            _state.value = recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            )
        }
    }

    private suspend fun onFinishBallAnimation(
        gridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?,
    ) {
        updateUiModel { uiModel ->
            val gridsToUpdate = uiModel.gridsToUpdate.toMutableList()
            // gridIndex indexes the UI grid list, not the bet. It must be inside that list's
            // bounds, or the assignment throws IndexOutOfBoundsException.
            gridsToUpdate[gridIndex] = gridsToUpdate[gridIndex].listAnimated(
                animatedClassicNumberIndex,
                animatedSpecialNumberIndex,
            )
            uiModel.copy(gridsToUpdate = gridsToUpdate)
        }
    }

    private suspend fun onCheckedChange(checked: Boolean) {
        // The button is enabled only when the box is checked and the bet has at least one grid. A
        // checked box with zero grids still gives the disabled button.
        updateUiModel { uiModel ->
            if (checked && bet.grids.isNotEmpty()) {
                uiModel.copy(validateButton = recapModelMapper.toEnabledValidateButton())
            } else {
                uiModel.copy(validateButton = recapModelMapper.toDisabledValidateButton())
            }
        }
    }

    private suspend fun onCollapseGrids() {
        // Flipped before the rebuild so the mapper sees the new value: for example, false becomes
        // true and the grids are mapped expanded. Only the uiModel part of the mapped result is
        // kept, so the dialog and error stay as they were.
        gridsExpanded = !gridsExpanded
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    private suspend fun onJokerPlusAmountClick(
        gridIndex: Int,
        jokerPlusAmountIndex: Int,
    ) {
        // Each grid edit follows the same pattern. It replaces bet with the result of modifyGrid,
        // then rebuilds the whole UI model from it instead of patching one grid.
        bet = bet.modifyGrid(gridIndex) { grid -> grid.selectJokerPlusAmount(jokerPlusAmountIndex) }
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    private suspend fun onJokerPlusOptionClick(gridIndex: Int) {
        bet = bet.modifyGrid(gridIndex) { grid -> grid.toggleJokerPlus() }
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    private suspend fun onToggleGridOption(gridIndex: Int) {
        bet = bet.modifyGrid(gridIndex) { grid -> grid.toggleForceFilter() }
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    private suspend fun onGridFavoriteClick(gridIndex: Int) {
        bet = bet.modifyGrid(gridIndex) { grid -> grid.toggleFavorite() }
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    /**
     * This function is not suspend, so it starts its own job. The flash type is derived from the
     * bet's game type on each click, and only gridsToUpdate changes.
     */
    private fun onGridRefreshFlashClick(gridIndex: Int) {
        launchJob {
            updateUiModel { uiModel ->
                uiModel.copy(
                    gridsToUpdate = recapGridMapper.refreshFlashGrid(
                        uiModel.gridsToUpdate,
                        gridIndex,
                        bet.getGameType().toFlashType(),
                    ),
                )
            }
        }
    }

    /**
     * Stores the index before showing the dialog, so the confirmation knows which grid to remove.
     * If the state is not Success, no dialog appears, but the index is still stored.
     */
    private fun onGridSelected(gridIndex: Int) {
        gridIndexToDelete = gridIndex
        updateDialog {
            Dialog2(
                TextUIModel.Res(R.string.dialog_delete_grid_title),
                TextUIModel.Res(R.string.dialog_delete_grid_message),
                TextUIModel.Res(R.string.dialog_delete_grid_validate),
                TextUIModel.Res(R.string.dialog_delete_grid_cancel),
            )
        }
    }

    private suspend fun onDeleteGridValidationClick() {
        // Returns when no grid is pending. Because the index is cleared first, a repeated
        // confirmation does nothing.
        val gridIndex = gridIndexToDelete ?: return
        gridIndexToDelete = null
        updateDialog {
            null
        }
        // The grid is removed only after the dialog is closed. The UI model is then rebuilt from
        // the shorter bet.
        bet = bet.removeGrid(gridIndex)
        updateUiModel {
            recapModelMapper.toUIModel(
                bet,
                lastAddedGridIndex,
                refreshedGridIndex,
                gridsExpanded,
                grids,
            ).uiModel
        }
    }

    private suspend fun onAddFlashClick() {
        _sideEffects.emit(RecapEffect.AddFlash)
    }

    /**
     * Any shown error is cleared before the details effect carries the current bet.
     */
    private suspend fun emitMineTia() {
        updateError {
            null
        }
        _sideEffects.emit(RecapEffect.NavDestinationEffect.EffectDetails(bet))
    }

    private suspend fun emitForbiddenPath(forbiddenPath: String) {
        _sideEffects.emit(RecapEffect.WebView(forbiddenPath))
    }

    private suspend fun emitGameRule(gamesRules: List<String>) {
        _sideEffects.emit(RecapEffect.GameRules(gamesRules))
    }

    private suspend fun emitInpesPath(inpesPath: String) {
        _sideEffects.emit(RecapEffect.WebView(inpesPath))
    }

    /**
     * The update runs on the uiModel read at the start. Its result is then written into whichever
     * Success state is current at write time. Nothing happens while the state is not Success.
     */
    private suspend fun updateUiModel(update: suspend (RecapUIModel) -> RecapUIModel) {
        val successState = _state.value as? RecapState.Success ?: return
        updateSuccessState(update(successState.uiModel)) { currentState, newUIModel ->
            currentState.copy(uiModel = newUIModel)
        }
    }

    /**
     * The lambda is evaluated even when the state is not Success, and its value is then discarded.
     * updateError behaves the same way.
     */
    private fun updateDialog(dialog: () -> Dialog2?) {
        updateSuccessState(dialog()) { currentState, newDialog ->
            currentState.copy(dialog = newDialog)
        }
    }

    private fun updateError(error: () -> RecapError?) {
        updateSuccessState(error()) { currentState, newError ->
            currentState.copy(error = newError)
        }
    }

    // Applies the reducer only while the screen shows a loaded recap
    private fun <T> updateSuccessState(
        value: T,
        reducer: (RecapState.Success, T) -> RecapState.Success,
    ) {
        _state.update { state ->
            if (state is RecapState.Success) reducer(state, value) else state
        }
    }

    /**
     * Returns the Job, so a caller can cancel it; the block runs on viewModelScope.
     */
    private fun launchJob(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            block()
        }
}
