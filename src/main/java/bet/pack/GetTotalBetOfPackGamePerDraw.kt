/*
 * Computes one pack game's total as (unit stake + option amount) multiplied by duration and by the
 * number of draw names.
 */
package bet.pack

import app.betting.model.PackGame

class GetTotalBetOfPackGamePerDraw(
    private val getTotalBetOfPackGameGridsPerDrawUseCase: GetPackGameUnitStake,
    private val getTotalBetOfPackGameOptionPerDrawUseCase: GetPackGameOptionPerDraw,
) {
    /**
     * Example: a stake of 250 plus an option of 100, over duration 3 with 2 draw names, gives 350
     * × 6 = 2100.
     */
    operator fun invoke(packGame: PackGame): Long {
        return (getTotalBetOfPackGameGridsPerDrawUseCase.getPackGameUnitStake(packGame)
                + getTotalBetOfPackGameOptionPerDrawUseCase.invoke(packGame)) *
                (packGame.duration * packGame.drawNames.size)
    }
}
