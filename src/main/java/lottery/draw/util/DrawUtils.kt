package lottery.draw.util

import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult

/**
 * What a draw result tells of its game and of its place in the day.
 */
object DrawUtils {

    /**
     * The game of the draw; a Keno draw of the 2025 version is KENO_2025.
     */
    fun gameType(drawResult: BaseDrawResult): MainDrawGameType = when (drawResult) {
        is DrawResult2.ClassicDrawResult -> MainDrawGameType.LOTO
        is DrawResult2.SpecialDrawResult -> when (drawResult.type) {
            DrawResult2.SpecialDrawResult.SpecialType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
            DrawResult2.SpecialDrawResult.SpecialType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        }
        is EumlDrawResult -> MainDrawGameType.EUROMILLIONS
        is EdmsDrawResult -> MainDrawGameType.EURODREAMS
        is KenoDrawResult -> when (drawResult.version) {
            KenoDrawResult.DrawVersion.VERSION_2020 -> MainDrawGameType.KENO
            KenoDrawResult.DrawVersion.VERSION_2025 -> MainDrawGameType.KENO_2025
        }
        is AmigoDrawResult -> MainDrawGameType.AMIGO
        is CrescendoDrawResult -> MainDrawGameType.CRESCENDO
    }

    /**
     * The number of the draw within its day; null for the games drawn once a day.
     */
    fun intradayDrawNumber(drawResult: BaseDrawResult): String? = when (drawResult) {
        is KenoDrawResult -> drawResult.intradayDrawNumber
        is AmigoDrawResult -> drawResult.intradayDrawNumber
        else -> null
    }

    /**
     * The intraday draw numbers of the draws, in their order; an empty string for a draw that has
     * none, so the list stays as long as the draws.
     */
    fun getDrawNames(draws: List<BaseDrawResult>): List<String> =
        draws.map { intradayDrawNumber(it).orEmpty() }

    /**
     * Whether the draw can be shown as a result preview: its numbers have been drawn.
     */
    fun isPreviewable(drawResult: BaseDrawResult): Boolean = drawResult.grid.numbers.isNotEmpty()
}
