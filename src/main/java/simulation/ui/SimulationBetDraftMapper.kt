/*
 * Builds and changes the bet drafts used on the simulation creation screen. resetBetDraft clears
 * every selection in a draft, and selectLastBetGrid marks the balls found in a previous grid.
 * createSimulationModel puts the screen model together: it counts the selected balls, asks the
 * winnings calculator whether they make a winning grid, and gets the selection error label and a
 * styled grid from the grid mapper. The class holds no mutable state, and each method returns new
 * copies instead of changing its input.
 */
package simulation.ui

import app.banner.ButtonUIModel
import app.bet.convert.extractNumbers
import app.bet.convert.isOptionSelected
import app.bet.convert.toRenroVan
import app.bet.grid3.BetGridMapper
import app.bet.grid3.GridBuilder
import app.bet.grid3.SelectorItemFactory
import app.bet.grid3.ToggleItemFactory
import app.game.model.GameKind
import app.lottery.BetType
import simulation.SimulationCreationUIModel
import app.theme2.GameThemeProvider
import app.winnings.WinningsCalculator
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import simulation.R
import ui.bet.BetDraftUIModel

/**
 * Maps [BetDraftUIModel] to a draft to be used in a simulation.
 */
class SimulationBetDraftMapper(
    private val simulationGridToUiModelMapper: BetGridMapper,
    private val simulationOptionToUIModelMapper: ToggleItemFactory,
    private val newBetOptionModelMapper: SelectorItemFactory,
    private val getGridForGameTypeUtils: GridBuilder,
    private val betMultiplesUtils: WinningsCalculator,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Deselect all numbers and uncheck the option of the existing draft and return it.
     */
    fun resetBetDraft(betDraft: BetDraftUIModel): BetDraftUIModel {
        val betGrid = betDraft.grid
        // Only the selected flag changes; the value and every other ball field are kept by copy.
        val newNumbers = betGrid.classicNumbers.map { ballUIModel ->
            ballUIModel.copy(
                selected = false,
            )
        }

        // specialNumbers is nullable, so a grid without special numbers keeps null here rather
        // than getting an empty list.
        val newSpecialNumbers = betGrid.specialNumbers?.map { ballUIModel ->
            ballUIModel.copy(
                selected = false,
            )
        }

        // The option is nullable too: when it is absent it stays null, and otherwise only its
        // checked flag is cleared.
        return betDraft.copy(
            grid = betGrid.copy(
                classicNumbers = newNumbers,
                specialNumbers = newSpecialNumbers,
            ),
            option = betDraft.option?.copy(
                checked = false,
            ),
        )
    }

    /**
     * Select numbers based on the last bet grid.
     */
    fun selectLastBetGrid(
        lastBetGrid: BetGrid,
        currentBetDraftUIModel: BetDraftUIModel,
    ): BetDraftUIModel {
        val betGrid = currentBetDraftUIModel.grid

        // This adds to the current selection rather than replacing it: balls already selected stay
        // selected, and only matching values are forced to true.
        val newNumbers = betGrid.classicNumbers.map { ballUI ->
            if (lastBetGrid.numbers.contains(ballUI.value)) {
                ballUI.copy(
                    selected = true,
                )
            } else {
                ballUI
            }
        }

        val newSpecialNumbers = betGrid.specialNumbers?.map { ballUI ->
            if ((lastBetGrid.extractNumbers() ?: emptyList()).contains(ballUI.value)) {
                ballUI.copy(
                    selected = true,
                )
            } else {
                ballUI
            }
        }

        // The option's checked state comes from the last grid, not from the current draft.
        return currentBetDraftUIModel.copy(
            grid = betGrid.copy(
                classicNumbers = newNumbers,
                specialNumbers = newSpecialNumbers,
            ),
            option = currentBetDraftUIModel.option?.copy(
                checked = lastBetGrid.isOptionSelected(),
            ),
        )
    }

    /**
     * Create a simulation model based on bet options and game type.
     */
    fun createSimulationModel(
        gameType: GameKind,
        betDraft: BetDraftUIModel?,
        multiple: List<BetType>,
    ): SimulationCreationUIModel {
        // With no draft passed in, a fresh one is built with an empty grid and an unchecked toggle
        // and selector, so both counts below start at zero.
        val draft = betDraft ?: BetDraftUIModel(
            grid = getGridForGameTypeUtils.createEmptyGrid(gameType),
            option = simulationOptionToUIModelMapper.createToggleItem(gameType, checked = false),
            newDesignedOption = newBetOptionModelMapper.createSelectorItem(
                checkSelected = false,
                gameType = gameType.toRenroVan(),
            ),
        )

        val selectedCount = draft.grid.classicNumbers.count { it.selected }
        // This is null when the grid has no special numbers, and that null is passed on to
        // isWinningGrid as it is.
        val selectedSpecialCount = draft.grid.specialNumbers?.count { it.selected }
        // This result is used only to enable or disable the simulate button.
        val isWinning = betMultiplesUtils.isWinningGrid(
            nbClassicSelected = selectedCount,
            nbSpecialSelected = selectedSpecialCount,
            gameType = gameType.toRenroVan(),
            multiples = multiple,
        )
        // The label and the styled grid are both computed from the draft's grid with its current
        // selections and the given multiples.
        val label = simulationGridToUiModelMapper.getSelectionError(gameType, draft.grid, multiple)
        val grid = simulationGridToUiModelMapper.applyMultipleStyles(gameType, draft.grid, multiple)

        // For SUPER_LOTO, GRAND_LOTO and EDMS the option is dropped even if the draft had one.
        // Other kinds get a new toggle that keeps the draft's checked flag, or false when the
        // draft has no option.
        val option = when (gameType) {
            GameKind.SUPER_LOTO,
            GameKind.GRAND_LOTO,
            GameKind.EDMS,
            -> null
            else -> simulationOptionToUIModelMapper.createToggleItem(
                gameType = gameType,
                checked = draft.option?.checked ?: false,
            )
        }

        // The selector is rebuilt each time, and its checked state is carried over from the draft;
        // it is false when newDesignedOption or its checkbox is null.
        val newBetDraft = BetDraftUIModel(
            grid = grid,
            option = option,
            newDesignedOption = newBetOptionModelMapper.createSelectorItem(
                checkSelected = draft.newDesignedOption?.checkbox?.checked ?: false,
                gameType = gameType.toRenroVan(),
            ),
        )

        // For example, when isWinning is false the simulate button is shown disabled, still in the
        // game's primary colour.
        return SimulationCreationUIModel(
            label = label,
            betDraft = newBetDraft,
            button = ButtonUIModel(
                text = R.string.simulation_creation_simulate,
                backgroundColor = gameThemeProvider.getGameTheme(gameType).colors.primary,
                enabled = isWinning,
            ),
        )
    }
}
