/*
 * Returns a pack game's unit stake, which is the value getGameJackpot gives for the game's
 * toRenroVan form.
 */
package bet.pack

import app.betinfo.GetGameJackpotUseCase
import app.bet.convert.toRenroVan
import app.betting.model.PackGame

class GetPackGameUnitStake(
    private val getBetGameUnitStake: GetGameJackpotUseCase
) {
    fun getPackGameUnitStake(packGame: PackGame): Long {
        return getBetGameUnitStake.getGameJackpot(packGame.toRenroVan())
    }
}
