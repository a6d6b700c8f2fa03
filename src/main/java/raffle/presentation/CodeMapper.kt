package raffle.presentation

import app.theme2.GameTheme
import app.theme2.GameThemeProvider
import bet.ui.model.DrawCodeUIModel
import lottery.draw.DrawResult2
import lottery.draw.KenoDrawResult
import lottery.draw.util.DrawUtils

/**
 * Builds the Joker+ code block of a Keno or Loto draw result: the code on the primary colour of
 * the draw's game, after the game's Joker+ logo.
 */
class CodeMapper(
    private val gameThemeProvider: GameThemeProvider,
) {

    fun mapCode(drawResult: KenoDrawResult): DrawCodeUIModel =
        buildCode(gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult)), drawResult.jokerPlus)

    fun mapLotoCode(drawResult: DrawResult2): DrawCodeUIModel =
        buildCode(gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult)), drawResult.jokerPlus)

    private fun buildCode(theme: GameTheme, code: String) = DrawCodeUIModel(
        backgroundColor = theme.colors.primary,
        value = code,
        logoLeft = when (theme) {
            is GameTheme.KenoGameTheme -> theme.jokerPlus
            is GameTheme.ChanceGameTheme -> theme.jokerPlus
            // Only Keno and Loto draws carry a Joker+ code; other games keep their own logo.
            else -> theme.logo
        },
    )
}
