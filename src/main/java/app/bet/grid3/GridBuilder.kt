/*
 * Builds a fresh grid for a game kind. Classic balls are numbered from 1 to the kind's number
 * range, and a special row, also numbered from 1, is added only when the kind has a bonus count.
 * Every cell starts enabled and unselected with the same background; the two rows differ only in
 * text colour.
 */
package app.bet.grid3

import app.bet.convert.getBonusCount
import app.bet.convert.getNumberRange
import app.game.model.GameKind
import app.theme2.GameColors
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import bet.display.badgeRes
import bet.display.shapeType
import bet.ui.model.EditableBallUIModel
import bet.ui.model.EditableGridUIModel

class GridBuilder(
    private val gameThemeProvider: GameThemeProvider
) {
    fun createEmptyGrid(
        gameType: GameKind,
        defaultBackground: ThemedColor = ThemedColor(GameColors.toneC)
    ): EditableGridUIModel {
        val gameTheme = gameThemeProvider.getGameTheme(gameType)
        // Values are strings, so a range of 49 gives "1" to "49". A range below 1 yields an empty
        // list.
        val classicNumbers = (1..gameType.getNumberRange())
            .map { number ->
                val value = number.toString()
                val background = defaultBackground
                val textColor = ThemedColor(GameColors.toneF)
                createCell(value, background, textColor)
            }
        val badgeDrawableRes = gameType.badgeRes
        // A null bonus count leaves specialNumbers null, and BetGridMapper.getSelectionError then
        // returns null for kinds other than KENO and AMIGO.
        val specialNumbers = gameType.getBonusCount()?.let { bonusCount ->
            (1..bonusCount)
                .map { number ->
                    val value = number.toString()
                    val background = defaultBackground
                    val textColor = ThemedColor(GameColors.toneY)
                    createCell(value, background, textColor)
                }
        }
        val shapeType = gameType.shapeType
        return EditableGridUIModel(
            classicNumbers = classicNumbers,
            separator = badgeDrawableRes,
            specialNumbers = specialNumbers,
            specialShape = shapeType
        )
    }

    private fun createCell(
        value: String,
        background: ThemedColor,
        textColor: ThemedColor
    ) = EditableBallUIModel(
        value = value,
        background = background,
        textColor = textColor,
        selected = false,
        disabled = false,
    )
}
