/*
 * Produces selection hints and ball styling like BetGridMapper, but with simpler rules.
 * getSelectionError looks only at whether the grid has a special row and whether the top multiple
 * is reached. applyMultipleStyles decides each row's graying from that row's own count. Both count
 * selections afresh from the passed grid and keep no state between calls.
 */
package app.bet.grid3

import android.content.Context
import app.bet.ui.R
import app.game.model.GameKind
import app.lottery.BetType
import app.theme2.GameColors
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import app.winnings.WinningsCalculator
import bet.display.specialNumberRes
import bet.ui.model.EditableGridUIModel

class SelsaRixFormatter(
    private val context: Context,
    private val betMultiplesUtils: WinningsCalculator,
    private val gameThemeProvider: GameThemeProvider
) {

    fun getSelectionError(
        gameType: GameKind,
        grid: EditableGridUIModel,
        multiple: List<BetType>
    ): String? {
        val nbClassicSelected = grid.classicNumbers.count { it.selected }
        val nbSpecialSelected = grid.specialNumbers?.count { it.selected }
        return when {
            // A grid without a special row gets no message for any kind, since there is no KENO,
            // AMIGO or exceeded branch here.
            nbSpecialSelected == null -> null
            betMultiplesUtils.isTopMultiple(nbClassicSelected, nbSpecialSelected, multiple) ->
                context.getString(R.string.bet_summary_max_multiple_reached)
            else -> remainingSelectionText(gameType, nbClassicSelected, nbSpecialSelected, multiple)
        }
    }

    fun applyMultipleStyles(
        gameType: GameKind,
        grid: EditableGridUIModel,
        multiple: List<BetType>
    ): EditableGridUIModel {
        val nbClassicSelected = grid.classicNumbers.count { it.selected }
        // A missing special row counts as 0 selected, so reachesMinSpecial always gets a number.
        val nbSpecialSelected = grid.specialNumbers?.count { it.selected } ?: 0
        // The classic flag depends only on the classic count and the special flag only on the
        // special count. For example, reaching the classic minimum grays the unselected classic
        // balls while the special row stays open.
        val isMultiple = betMultiplesUtils.reachesMinClassic(nbClassicSelected, multiple)
        val isMultiple2 = betMultiplesUtils.reachesMinSpecial(nbSpecialSelected, multiple)
        // Colors used for balls that can no longer be selected
        val defaultColor = ThemedColor(GameColors.toneJ, GameColors.toneN2)
        val gameTheme = gameThemeProvider.getGameTheme(gameType)

        val classic = grid.classicNumbers.map { ball ->
            val background = ThemedColor(GameColors.toneF)
            // Each ball's disabled flag is rewritten, so a row is enabled again when its flag
            // turns false.
            val shouldGray = !ball.selected && isMultiple
            ball.copy(
                background = background,
                textColor = if (shouldGray) defaultColor else background,
                disabled = shouldGray
            )
        }

        val special = grid.specialNumbers?.map { ball ->
            val background = ThemedColor(GameColors.toneY)
            val shouldGray = !ball.selected && isMultiple2
            ball.copy(
                background = background,
                textColor = if (shouldGray) defaultColor else background,
                disabled = shouldGray
            )
        }

        return grid.copy(classicNumbers = classic, specialNumbers = special)
    }

    private fun remainingSelectionText(
        gameType: GameKind,
        classicSelected: Int,
        specialSelected: Int,
        multiple: List<BetType>
    ): String {
        val targetMultiple: BetType = betMultiplesUtils.firstMultiple(multiple)
        val remainingClassic = targetMultiple.nbNumbers - classicSelected
        val remainingSpecial = targetMultiple.nbSpecials - specialSelected
        val classicText = context.resources.getQuantityString(R.plurals.bet_grid_numbers, remainingClassic, remainingClassic)
        val specialText = specialNumberRes(gameType)?.let { res ->
            context.resources.getQuantityString(res, remainingSpecial, remainingSpecial)
        }
        // Same branching as BetGridMapper: both texts when both counts are still missing, else the
        // special text once classics are done, else the classic text.
        return when {
            remainingClassic >= 1 && remainingSpecial >= 1 ->
                context.getString(R.string.bet_grid_remaining_selection_both, classicText, specialText)
            remainingClassic < 1 -> context.getString(R.string.bet_grid_remaining_selection, specialText)
            else -> context.getString(R.string.bet_grid_remaining_selection, classicText)
        }
    }
}
