/*
 * Turns a grid's selection into hint strings and ball styling for a bet screen. Each public method
 * counts selected classic balls and, when a special list exists, selected special balls. It passes
 * those counts and the multiples to WinningsCalculator, then maps the answers onto strings or
 * copied ball models. applyQuickpick marks the generated numbers and then calls
 * applyMultipleStyles, so its result comes back already styled.
 */
package app.bet.grid3

import android.content.Context
import app.bet.convert.toRenroVan
import app.bet.ui.R
import app.game.model.GameKind
import app.lottery.BetType
import app.theme2.GameColors
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import app.winnings.WinningsCalculator
import bet.display.specialNumberRes
import bet.ui.model.EditableGridUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetGridMapper(
    private val context: Context,
    private val betMultiplesUtils: WinningsCalculator,
    private val gameThemeProvider: GameThemeProvider
) {

    /**
     * Returns the calculator's isWinningGrid answer unchanged.
     */
    fun isMultipleValid(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        gameType: RenroVan,
        multiples: List<BetType>
    ): Boolean = betMultiplesUtils.isWinningGrid(nbClassicSelected, nbSpecialSelected, gameType, multiples)

    fun getSelectionError(
        gameType: GameKind,
        grid: EditableGridUIModel,
        multiple: List<BetType>
    ): String? {
        val nbClassicSelected = grid.classicNumbers.count { it.selected }
        val nbSpecialSelected = grid.specialNumbers?.count { it.selected }
        // Order matters here. KENO and AMIGO get their text before the null check, so they need no
        // special list, and other kinds without one get null. The exceeded message wins over the
        // maximum-multiple one.
        return when {
            gameType == GameKind.KENO -> context.getString(R.string.bet_grid_keno_selection_info)
            gameType == GameKind.AMIGO -> amigoRemainingText(nbClassicSelected)
            nbSpecialSelected == null -> null
            betMultiplesUtils.exceedsBase(nbClassicSelected, nbSpecialSelected, multiple) ->
                context.getString(R.string.bet_grid_selection_exceeded)
            betMultiplesUtils.isTopMultiple(nbClassicSelected, nbSpecialSelected, multiple) ->
                context.getString(R.string.bet_grid_max_multiple_reached)
            else -> remainingSelectionText(gameType, nbClassicSelected, nbSpecialSelected, multiple)
        }
    }

    fun applyMultipleStyles(
        gameType: GameKind,
        grid: EditableGridUIModel,
        multiple: List<BetType>
    ): EditableGridUIModel {
        val nbClassicSelected = grid.classicNumbers.count { it.selected }
        val nbSpecialSelected = grid.specialNumbers?.count { it.selected }
        // isMultiple grays the classic row and isMultiple2 the special row, so one row can lock
        // while the other stays open.
        val isMultiple = canMultiply(nbClassicSelected, nbSpecialSelected, gameType.toRenroVan(), multiple)
        val isMultiple2 = betMultiplesUtils.matchesSpecialOrClassic(nbClassicSelected, nbSpecialSelected, multiple)
        // Colors used for balls that can no longer be selected
        val defaultColor = ThemedColor(GameColors.toneJ, GameColors.toneN2)

        val classic = grid.classicNumbers.map { ball ->
            val background = ThemedColor(GameColors.toneF)
            // Every ball is rewritten, so a ball disabled earlier is enabled again once the flag
            // is false. With isMultiple true, selected ball 7 keeps its toneF text while
            // unselected ball 8 is disabled with defaultColor.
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

    fun applyQuickpick(
        gameType: GameKind,
        grid: EditableGridUIModel,
        quickpickSelection: List<String>,
        multiples: List<BetType>
    ): EditableGridUIModel {
        val canMultiplyAny = canMultiply(quickpickSelection.size, null, gameType.toRenroVan(), multiples)
        // Taken from the unmodified grid so that generated can tell new picks from balls already
        // selected.
        val existingSelections = grid.classicNumbers.filter { it.selected }
        val classic = grid.classicNumbers.map { ball ->
            if (quickpickSelection.contains(ball.value)) {
                ball.copy(
                    selected = true,
                    disabled = false,
                    generated = !existingSelections.contains(ball)
                )
            } else {
                // Manual choices outside the pick are dropped.
                ball.copy(selected = false, disabled = canMultiplyAny, generated = false)
            }
        }
        // Styles are computed from the new selection.
        return applyMultipleStyles(gameType, grid.copy(classicNumbers = classic), multiples)
    }

    private fun amigoRemainingText(classicSelected: Int): String {
        // With a limit of 6 and 4 selected, remaining is 2. At 6 or more selected the result is an
        // empty string, not null.
        val remaining = betMultiplesUtils.getSelectionLimit(RenroVan.AMIGO) - classicSelected
        val numbers = context.resources.getQuantityString(R.plurals.bet_grid_numbers, remaining, remaining)
        return if (remaining >= 1) context.getString(R.string.bet_grid_remaining_selection, numbers) else ""
    }

    private fun remainingSelectionText(
        gameType: GameKind,
        classicSelected: Int,
        specialSelected: Int,
        multiple: List<BetType>
    ): String {
        val targetMultiple = betMultiplesUtils.firstMultiple(multiple)
        val remainingClassic = targetMultiple.nbNumbers - classicSelected
        val remainingSpecial = targetMultiple.nbSpecials - specialSelected
        val classicText = context.resources.getQuantityString(R.plurals.bet_grid_numbers, remainingClassic, remainingClassic)
        val specialText = specialNumberRes(gameType)?.let { res ->
            context.resources.getQuantityString(res, remainingSpecial, remainingSpecial)
        }
        // A target of 5 numbers and 2 specials with 3 and 2 selected gives remainingClassic 2 and
        // remainingSpecial 0, so only the classic text shows. With 5 and 1 selected, only the
        // special text shows.
        return when {
            remainingClassic >= 1 && remainingSpecial >= 1 ->
                context.getString(R.string.bet_grid_remaining_selection_both, classicText, specialText)
            remainingClassic < 1 -> context.getString(R.string.bet_grid_remaining_selection, specialText)
            else -> context.getString(R.string.bet_grid_remaining_selection, classicText)
        }
    }

    /**
     * Feeds the classic-row flag and the quickpick check.
     */
    private fun canMultiply(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        gameType: RenroVan,
        multiples: List<BetType>
    ): Boolean = betMultiplesUtils.matchesWinningRank(nbClassicSelected, nbSpecialSelected, gameType, multiples)
}
