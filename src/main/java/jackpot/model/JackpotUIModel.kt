package jackpot.model

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * The jackpot shown on a game: in full (a drawn game's prize), as an instant game's prize, or as
 * one light line.
 */
sealed class JackpotUIModel {

    /**
     * date is shown above the prize, prizeInfo beside it and winnerDescription below it.
     */
    data class Full(
        val date: TextUIModel?,
        val instantWinnerText: TextUIModel?,
        val prize: TextUIModel,
        val variant: JackpotVariant,
        val color: ThemedColor,
        val prizeInfo: TextUIModel,
        val winnerDescription: TextUIModel,
    ) : JackpotUIModel()

    data class Instant(
        val date: TextUIModel? = null,
        val instantWinnerText: TextUIModel?,
        val prize: TextUIModel,
    ) : JackpotUIModel()

    /**
     * The label in bold, after its prefix if any.
     */
    data class Light(
        val prefix: TextUIModel?,
        val label: TextUIModel,
    ) : JackpotUIModel()
}
