/*
 * Fetches the next draws for every game type of a pack with one paged repository call, then splits
 * them per pack game. Each game keeps only the draws whose result type matches its category, up to
 * duration times the number of draw names. The outer list follows the order of betPack.games. A
 * NextDrawNotFoundException is thrown when the fetch is empty or when any game finds no matching
 * draw.
 */
package bet.pack

import app.bet.convert.mainDrawType
import app.bet.convert.toBetGameTypes
import app.bet.convert.toDrawGame
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.NextDrawNotFoundException
import app.game.category.GameCategory
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.DrawResult2
import app.betting.model.BetPack
import draw.results.DrawResultRepository

class GetDrawsOfPack(private val drawResultRepository: DrawResultRepository) {
    suspend operator fun invoke(betPack: BetPack): List<List<DrawItem>> {
        val gameTypesToPullDraws = betPack.toBetGameTypes()
            .map { gameType ->
                gameType.mainDrawType()
            }

        // Only page 0 is read, so just the first 20 draws across all the pack's game types can be
        // handed out to the games.
        val nextDraws = drawResultRepository.fetchPage(gameTypesToPullDraws, 0, defaultPageSize)

        if (nextDraws.isEmpty()) {
            throw NextDrawNotFoundException("GetDrawsOfPackUseCase Aucun prochain tirage")
        }

        val drawItems = betPack.games.map { packGame ->
            // Number of draws covered by this game of the pack
            val toTake = packGame.duration * packGame.drawNames.size
            // Example: duration 4 with two draw names gives toTake 8. If only 3 matching draws are
            // in the page, take returns those 3.
            val drawToBePlayedPerDay = when (packGame.toDrawGame()) {
                GameCategory.LOTO -> nextDraws
                    .filter { nextDraw -> nextDraw.draw is DrawResult2.ClassicDrawResult }
                    .take(toTake)

                GameCategory.EUROMILLIONS -> nextDraws
                    .filter { nextDraw -> nextDraw.draw is EumlDrawResult }
                    .take(toTake)

                GameCategory.EURODREAMS -> nextDraws
                    .filter { nextDraw -> nextDraw.draw is EdmsDrawResult }
                    .take(toTake)

                // Grand Loto and Super Loto both arrive as SpecialDrawResult, so they are told
                // apart by their type. Any other result is dropped.
                GameCategory.GRAND_LOTO -> nextDraws
                    .filter { nextDraw ->
                        nextDraw.draw.let {
                            if (it is DrawResult2.SpecialDrawResult) {
                                it.type == DrawResult2.SpecialDrawResult.SpecialType.GRAND_LOTO
                            } else {
                                false
                            }
                        }
                    }
                    .take(toTake)

                GameCategory.SUPER_LOTO -> nextDraws
                    .filter { nextDraw ->
                        nextDraw.draw.let {
                            if (it is DrawResult2.SpecialDrawResult) {
                                it.type == DrawResult2.SpecialDrawResult.SpecialType.SUPER_LOTO
                            } else {
                                false
                            }
                        }
                    }
                    .take(toTake)
            }
            // Only an empty list fails. A list shorter than toTake is returned as it is.
            if (drawToBePlayedPerDay.isEmpty()) {
                throw NextDrawNotFoundException("GetDrawsOfPackUseCase Aucun prochain tirage ${packGame.toDrawGame().name}")
            }
            drawToBePlayedPerDay
        }
        return drawItems
    }

    companion object {
        const val defaultPageSize = 20
    }
}
