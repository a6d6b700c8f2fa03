/*
 * Builds the UI state for creating a favorite grid from an optional existing draft.
 * createBetDraftUiModel supplies an empty draft when none is given and rebuilds the option, grid
 * styles and selector from the draft's selections. It then checks whether the selection is a
 * winning grid for the allowed bet types and wraps the result with any selection error and a save
 * button. resetSelectedOptions returns a copy with every number unselected and the option
 * unchecked.
 */
package albevex

import app.R
import app.banner.ButtonUIModel
import app.bet.convert.hasOption
import app.bet.convert.toRenroVan
import app.bet.grid3.BetGridMapper
import app.bet.grid3.GridBuilder
import app.bet.grid3.SelectorItemFactory
import app.bet.grid3.ToggleItemFactory
import app.game.model.GameKind
import app.lottery.BetType
import app.theme2.GameThemeProvider
import app.winnings.WinningsCalculator
import bet.ui.model.OptionUIModel
import albevex.model.ManageResult
import ui.bet.BetDraftUIModel

class BetDraftUiMapper(
    private val getGridForGameTypeUseCase: GridBuilder,
    private val favoriteGridToUiModelMapper: BetGridMapper,
    private val favoriteOptionToUIModelMapper: ToggleItemFactory,
    private val newBetOptionModelMapper: SelectorItemFactory,
    private val betMultiplesUtils: WinningsCalculator,
    private val gameThemeProvider: GameThemeProvider
) {

    /**
     * specialNumbers and option stay null when they are null, and nothing else in the draft
     * changes.
     */
    fun resetSelectedOptions(betDraft: BetDraftUIModel): BetDraftUIModel {
        return with(betDraft) {
            with(grid) {
                betDraft.copy(
                    grid = copy(
                        classicNumbers = classicNumbers.map { it.copy(selected = false) },
                        specialNumbers = specialNumbers?.map { it.copy(selected = false) }),
                    option = option?.copy(checked = false)
                )
            }
        }
    }

    fun createBetDraftUiModel(isFromSimulation: Boolean,
                              gameType: GameKind,
                              betDraft: BetDraftUIModel?,
                              multiple: List<BetType>
    ): ManageResult {

        // With no draft, starts from an empty grid for the game with both the option and the
        // selector unchecked.
        val betDraftData: BetDraftUIModel = betDraft ?: run {
            BetDraftUIModel(
                grid = getGridForGameTypeUseCase.createEmptyGrid(gameType),
                option = favoriteOptionToUIModelMapper.createToggleItem(gameType, false),
                newDesignedOption = newBetOptionModelMapper.createSelectorItem(false, gameType.toRenroVan())
            )
        }

        // The option is rebuilt from the game and keeps only the draft's checked flag. Games
        // without an option get null even if the draft held one.
        val optionModel: OptionUIModel? = if (gameType.hasOption()) {
            favoriteOptionToUIModelMapper.createToggleItem(gameType, betDraftData.option?.checked ?: false)
        } else null

        val mainSelectedCount = betDraftData.grid.classicNumbers.count { it.selected }
        // This is null for grids without special numbers. For example, five classic selections on
        // such a grid call isWinningGrid(5, null, ...).
        val bonusSelectedCount = betDraftData.grid.specialNumbers?.count { it.selected }
        // This result is what enables the save button.
        val winning = betMultiplesUtils.isWinningGrid(mainSelectedCount, bonusSelectedCount, gameType.toRenroVan(), multiple)
        val selectionError = favoriteGridToUiModelMapper.getSelectionError(gameType, betDraftData.grid, multiple)

        val gridModel = favoriteGridToUiModelMapper.applyMultipleStyles(gameType, betDraftData.grid, multiple)
        val checked = betDraftData.newDesignedOption?.checkbox?.checked ?: false
        val newDesignedOptionModel = newBetOptionModelMapper.createSelectorItem(checked, gameType.toRenroVan())
        val gameColors = gameThemeProvider.getGameTheme(gameType).colors
        // Simulation drafts use the game's secondary color, and all others use its primary color.
        val backgroundColor = if (!isFromSimulation) gameColors.primary else gameColors.secondary
        return ManageResult(
            error = selectionError,
            model = BetDraftUIModel(
                gridModel,
                optionModel,
                newDesignedOptionModel
            ), buttonModel = ButtonUIModel(text = R.string.favorite_creation_save, backgroundColor = backgroundColor, enabled = winning)
        )
    }
}
