/*
 * Builds the bet recap screen's state and creates grids by fetching a draw selection. autoFlash,
 * addFlash and refreshFlash each launch a coroutine that calls the draw selection use case, store
 * the split numbers in gridsModel and report SUCCESS or ERROR on their own flow. loadRecap then
 * rebuilds recapState through the mapper and uses the grid indices those calls recorded. gameType
 * must be set by autoFlash or loadRecap before addFlash, refreshFlash or removeGrid run, and
 * knBetRecap must be set by loadRecap before removeGrid.
 */
package app.bet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.gameId
import app.bet.convert.gameKind
import app.bet.gametype.splitNumbers
import app.bet.mapper3.BetRecapModelMapper
import app.bet.mapper3.LotoTracker
import app.ext2.getGameTheme
import app.betinfo.GetHelpLayerTextUseCase
import app.betinfo.RecapGridAnimationPreferences
import app.feature.FeatureFlagUseCase
import app.feature.GameEnabledCheckUseCase
import app.pack.model.ComposeRecapUIModel
import bet.detail.model.BetFormat
import bet.detail.model.Result2
import bet.schedule.BetDrawDayChecker
import domain.game.SimpleBoard
import lottery.drawselection.usecase.GetDrawSelectionUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toRenroVan

class RecapBetViewModel(
    private val recapMapper: BetRecapModelMapper,
    private val getDrawSelectionUseCase: GetDrawSelectionUseCase,
    private val getBetHelpLayerUseCase: GetHelpLayerTextUseCase,
    private val shouldAnimateRecapGridDeletionUseCase: RecapGridAnimationPreferences,
    private val isBetOnWelriLiaUseCase: BetDrawDayChecker,
    private val isBetWelriLiaEnabledUseCase: FeatureFlagUseCase,
    private val trackingMapper: LotoTracker,
    private val isGameOnlineEnabledUseCase: GameEnabledCheckUseCase,
) : ViewModel() {
    /**
     * Reading this before autoFlash or loadRecap assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gameType: RenroVan

    private val mutableRecapState = MutableStateFlow<ComposeRecapUIModel?>(null)
    val recapState: StateFlow<ComposeRecapUIModel?> = mutableRecapState

    private val mutableAddFlashState = MutableStateFlow(RecapState.BEGIN)
    val addFlashStateFlow: StateFlow<RecapState> = mutableAddFlashState

    private val mutableRefreshFlashState = MutableStateFlow(RecapState.BEGIN)
    val refreshFlashStateFlow: StateFlow<RecapState> = mutableRefreshFlashState

    private val mutableAutoFlashState = MutableStateFlow(RecapState.BEGIN)
    val autoFlashStateFlow: StateFlow<RecapState> = mutableAutoFlashState

    /**
     * Passed to the mapper on the next loadRecap; newGridIndex and refreshedGridIndex are cleared
     * there, pendingAnimationIndex is not.
     */
    var newGridIndex: Int? = null
    var pendingAnimationIndex: Int? = null
    var refreshedGridIndex: Int? = null
    /**
     * Positions of grids created by a flash, kept aligned with grid positions by removeGrid.
     */
    var flashGridIndices: MutableList<Int> = mutableListOf()
    /**
     * Assigned only by loadRecap when it receives a non-null recap.
     */
    private lateinit var knBetRecap: KNBetRecapModelProtocol

    /**
     * Latest fetched numbers after splitNumbers, replaced on every successful fetch.
     */
    var gridsModel: SimpleBoard = SimpleBoard(emptyList(), emptyList())

    fun autoFlash(renroVan: RenroVan) {
        gameType = renroVan
        viewModelScope.launch {
            val drawSelection = getDrawSelectionUseCase.invoke(gameType)

            if (drawSelection is Result2.Success) {
                // The automatic grid is always treated as grid 0, and 0 is appended again on each
                // success.
                newGridIndex = 0
                flashGridIndices.add(0)

                gridsModel = drawSelection.value.splitNumbers()

                mutableAutoFlashState.update { RecapState.SUCCESS }
            } else {
                // On failure the recap model gets a placeholder instead of grids.
                mutableRecapState.update { recapMapper.withPlaceholder(it) }
                mutableAutoFlashState.update { RecapState.ERROR }
            }
        }
    }

    fun getBetHelpText(type: BetHelpLayerType): String? =
        getBetHelpLayerUseCase.getHelpLayerText(type)

    fun loadRecap(
        renroVan: RenroVan,
        knBetRecap: KNBetRecapModelProtocol?,
        displayGlobalOption: Boolean,
        maxGridsCount: Int,
        startingPointType: BetFormat,
    ) {
        // Does not return: when knBetRecap is non-null the recap below is still built.
        if (!isGameOnlineEnabledUseCase.isGameEnabled(renroVan.gameId())) {
            mutableRecapState.update { recapMapper.withPlaceholder(it) }
            mutableAutoFlashState.update { RecapState.ERROR }
        }

        this.gameType = renroVan
        // A null recap leaves the state and the recorded indices untouched.
        knBetRecap?.let { recap ->
            this.knBetRecap = recap
            mutableRecapState.update {
                recapMapper.createRecapModel(
                    gameType = gameType,
                    knBetRecap = recap,
                    displayGlobalOption = displayGlobalOption,
                    indexOfFirstFlashedGrid = pendingAnimationIndex,
                    indexesOfFlashedGrids = flashGridIndices,
                    maxGridsCount = maxGridsCount,
                    indexOfReflashedGrid = refreshedGridIndex,
                    indexOfNewFlashedGrid = newGridIndex,
                    startingPointType = startingPointType,
                )
            }
            // Cleared so these indices mark only one rebuild; pendingAnimationIndex and
            // flashGridIndices persist.
            refreshedGridIndex = null
            newGridIndex = null
        }
    }

    fun isBetOnWelriLia(gameType: RenroVan): Boolean {
        val isWelriLiaFlagEnabled = isBetWelriLiaEnabledUseCase.isEnabled()
        // True only when the feature flag is on and a bet is available today for this game.
        return if (isWelriLiaFlagEnabled) {
            isBetOnWelriLiaUseCase.isBetAvailableToday(gameType)
        } else {
            false
        }
    }

    fun addFlash() {
        // The option is disabled while the fetch runs and re-enabled at the end whatever the
        // outcome.
        viewModelScope.launch {
            // The state before the update gives the index of the grid about to be added
            val previousRecapState = mutableRecapState.getAndUpdate { recapMapper.withDisabledOption(it) }
            val drawSelection = getDrawSelectionUseCase.invoke(gameType)

            if (drawSelection is Result2.Success) {
                val gridNumbers = drawSelection.value
                // If the recap held 2 grids the added one gets index 2; a null state gives null
                // and nothing is recorded.
                val addedGridIndex = previousRecapState?.grids?.size
                newGridIndex = addedGridIndex

                // Runs at most once per stored preference: the first added grid becomes the
                // animated one and the preference is switched off; after resetPendingAnimation the
                // index is non-null, so it never runs again.
                if (pendingAnimationIndex == null &&
                    shouldAnimateRecapGridDeletionUseCase.shouldAnimateRecapGridDeletion(gameType)
                ) {
                    pendingAnimationIndex = addedGridIndex
                    shouldAnimateRecapGridDeletionUseCase.setShouldAnimateRecapGridDeletion(gameType, false)
                }

                addedGridIndex?.let { flashGridIndices.add(it) }

                gridsModel = gridNumbers.splitNumbers()
                trackingMapper.trackLotoFirstStep(gameType.gameKind)
                mutableAddFlashState.update { RecapState.SUCCESS }
            } else {
                // On failure the recap is switched to its loading form.
                mutableRecapState.update { recapMapper.withShowLoading(it) }
                mutableAddFlashState.update { RecapState.ERROR }
            }

            mutableRecapState.update { recapMapper.withOption(it, gameType) }
        }
    }

    fun removeGrid(gridIndex: Int) {
        // The lookup may yield null, which skips tracking; only grids created by a flash recap
        // count as the second tracking step.
        if (knBetRecap.betRecapGrids[gridIndex]?.grid?.creationType == KNBetGridCreationType.FLASH_RECAP) {
            trackingMapper.trackLotoSecondStep(gameType.gameKind)
        }

        // Removes the value, not the position; with indices [0, 2, 4] and gridIndex 2 the list
        // becomes [0, 4], then [0, 3] after the shift.
        flashGridIndices.remove(gridIndex)
        // Indices after the removed grid move one place down
        flashGridIndices = flashGridIndices.map { if (it <= gridIndex) it else it - 1 }.toMutableList()
    }

    fun updateGridAnimation(
        gridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?
    ) {
        // Marks which classic and special number of the grid is animated; null indices are passed
        // on unchanged.
        mutableRecapState.update {
            recapMapper.withAnimatedNumbers(
                it,
                gridIndex,
                animatedClassicNumberIndex,
                animatedSpecialNumberIndex
            )
        }
    }

    fun resetPendingAnimation() {
        // A non-null value that matches no grid index, so addFlash will not pick a new animated
        // grid.
        pendingAnimationIndex = Int.MIN_VALUE
    }

    fun refreshFlash(gridIndex: Int) {
        viewModelScope.launch {
            // The refresh icon shows its in-action form during the fetch and is restored after it
            // in both outcomes.
            mutableRecapState.update {
                recapMapper.withInActionRefreshIcon(
                    currentModel = it,
                    gridIndex = gridIndex,
                    refreshIconColor = gameType.getGameTheme()
                )
            }

            // Set before the fetch and kept even on failure until the next loadRecap.
            refreshedGridIndex = gridIndex
            val drawSelection = getDrawSelectionUseCase.invoke(gameType)
            if (drawSelection is Result2.Success) {
                val gridNumbers = drawSelection.value

                gridsModel = gridNumbers.splitNumbers()
                trackingMapper.trackLotoThirdStep(gameType.gameKind)
                mutableRefreshFlashState.update { RecapState.SUCCESS }
            } else {
                // On failure the loading indication is hidden.
                mutableRecapState.update { recapMapper.withHideLoading(it) }
                mutableRefreshFlashState.update { RecapState.ERROR }
            }
            mutableRecapState.update {
                recapMapper.withNormalRefreshIcon(
                    currentModel = it,
                    gridIndex = gridIndex,
                    refreshIconColor = gameType.getGameTheme()
                )
            }
        }
    }

    fun clearGridAnimation() {
        // Drops the animation and flash modifiers from the current model.
        mutableRecapState.update { recapMapper.withoutModifiers(it) }
    }

    /**
     * StateFlow skips a value equal to the current one, so a second SUCCESS is seen only if the
     * state moved away from SUCCESS in between, for example through this setter.
     */
    fun setAddFlashState(newState: RecapState) {
        mutableAddFlashState.update { newState }
    }

    fun setAutoFlashState(newState: RecapState) {
        mutableAutoFlashState.update { newState }
    }

    fun setRefreshFlashState(newState: RecapState) {
        mutableRefreshFlashState.update { newState }
    }

    /**
     * Works from the given enum, not from the stored gameType.
     */
    fun trackGameTypeSelection(gameType: KNGameTypeEnum) =
        trackingMapper.trackLotoFourthStep(gameType.toRenroVan().gameKind)
}
