/*
 * Totals a pack's bet by summing GetTotalBetOfPackGamePerDraw over every pack game. An empty pack
 * gives 0.
 */
package bet.pack

import app.betting.model.BetPack

class GetTotalBetOfPack(private val getTotalBetOfPackGameUseCase: GetTotalBetOfPackGamePerDraw) {
    operator fun invoke(betPack: BetPack): Long {
        return betPack.games.sumOf { packGame ->
            getTotalBetOfPackGameUseCase(packGame)
        }
    }
}
