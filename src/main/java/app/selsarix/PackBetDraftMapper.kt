/*
 * Builds and updates the bet-draft UI model for one grid of a pack. applyGridSelections marks the
 * numbers of a stored BetGrid as selected, resetSelections clears every selection, and toSelsaRix
 * turns a draft (or an empty grid for the game when the draft is null) into a recap model.
 * toSelsaRix counts the selected classic and special numbers and asks WinningsCalculator whether
 * the grid qualifies. It asks SelsaRixFormatter for an error label and a restyled grid, and colors
 * the button from the game theme. Each method builds its result with copy or a new model and does
 * not modify its input.
 */
package app.selsarix

import app.banner.ButtonUIModel
import app.banner.TextUIModel
import app.bet.convert.extractNumbers
import app.bet.convert.toRenroVan
import app.bet.grid3.SelsaRixFormatter
import app.bet.grid3.GridBuilder
import app.game.model.GameKind
import app.lottery.BetType
import app.recap.RecapPackCalroRixUIModel
import app.theme2.GameThemeProvider
import app.winnings.WinningsCalculator
import bet.BetResIds
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import ui.bet.BetDraftUIModel

class PackBetDraftMapper(
    private val getGridForGameTypeUtils: GridBuilder,
    private val editablePackGridToUIModelMapper: SelsaRixFormatter,
    private val betMultiplesUtils: WinningsCalculator,
    private val gameThemeProvider: GameThemeProvider
) {

    /**
     * This method only sets selected to true, so numbers already selected in the draft stay
     * selected even when betGrid lacks them; to mirror betGrid exactly, run resetSelections on the
     * draft first.
     */
    fun applyGridSelections(betGrid: BetGrid, currentBetDraftUIModel: BetDraftUIModel): BetDraftUIModel {
        val updatedGrid = currentBetDraftUIModel.grid.run {
            copy(
                classicNumbers = this.classicNumbers.map {
                    if (betGrid.numbers.contains(it.value)) {
                        it.copy(selected = true)
                    } else {
                        it
                    }
                },
                specialNumbers = specialNumbers?.map {
                    // Special numbers are matched against betGrid.extractNumbers(), with a null
                    // result treated as empty so nothing gets selected; classic numbers are
                    // matched against betGrid.numbers instead.
                    if (betGrid.extractNumbers().orEmpty().contains(it.value)) {
                        it.copy(selected = true)
                    } else {
                        it
                    }
                }
            )
        }
        return currentBetDraftUIModel.copy(grid = updatedGrid)
    }

    fun resetSelections(betDraft: BetDraftUIModel): BetDraftUIModel =
        with(betDraft) {
            copy(
                grid = grid.copy(
                    classicNumbers = grid.classicNumbers.map { it.copy(selected = false) },
                    specialNumbers = grid.specialNumbers?.map { it.copy(selected = false) }
                )
            )
        }

    fun toSelsaRix(
        gameType: GameKind,
        betDraft: BetDraftUIModel?,
        multiple: List<BetType>
    ): RecapPackCalroRixUIModel {
        // With a null draft the checks below run on an empty grid built for gameType, so both
        // selection counts start at zero.
        val grid = betDraft ?: BetDraftUIModel(grid = getGridForGameTypeUtils.createEmptyGrid(gameType), null, null)
        val selectedNumbers = grid.grid.classicNumbers.filter { it.selected }.size
        // selectedStars stays null when the grid has no special numbers, and that null, not 0, is
        // passed to isWinningGrid; with 5 classic and 2 special numbers selected the call gets (5,
        // 2).
        val selectedStars = grid.grid.specialNumbers?.filter { it.selected }?.size
        val isWinning = betMultiplesUtils.isWinningGrid(selectedNumbers, selectedStars, gameType.toRenroVan(), multiple)

        // label stays null whenever getSelectionError yields null.
        val label = editablePackGridToUIModelMapper.getSelectionError(gameType, grid.grid, multiple)?.let {
            TextUIModel.DynamicString(it)
        }

        // The returned draft holds only the restyled grid, and its other two arguments are set to
        // null whatever the incoming draft carried; isWinning goes to the button as its third
        // argument.
        return RecapPackCalroRixUIModel(
            label,
            BetDraftUIModel(grid = editablePackGridToUIModelMapper.applyMultipleStyles(gameType, grid.grid, multiple), null, null),
            ButtonUIModel(BetResIds.calroRixButtonLabel, gameThemeProvider.getGameTheme(gameType).colors.primary, isWinning)
        )
    }
}
