/*
 * Builds a My Million prize summary from a draw result, using the catalog's jackpotMin as the
 * prize amount.
 */
package app.draw.usecase

import app.betting.model.GameType
import app.catalog.GameCatalogAccessor
import lottery.draw.EumlDrawResult
import lottery.draw.Prize

class MyMillionProgressUseCase(
    private val gamesPropertiesRepository: GameCatalogAccessor,
) {
    fun getProgress(drawResultEuml: EumlDrawResult): Prize.MyMillionPrize? {
        val gameProperties = gamesPropertiesRepository.gameCatalog(GameType.MY_MILLION)
        val jackpot = gameProperties?.jackpotMin
        // Returns null when gameCatalog gives null, when jackpotMin is null, or when there are no
        // codes. For example, three codes give nbWinner 3.
        return if (jackpot != null && drawResultEuml.myMillionCodes.isNotEmpty()) {
            Prize.MyMillionPrize(
                nbWinner = drawResultEuml.myMillionCodes.size,
                amount = jackpot,
            )
        } else {
            null
        }
    }
}
