/*
 * Submits BetIllikoParameters in a suspending call and returns the resulting Bet2 wrapped in
 * Result2.
 */
package bet.receipt

import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import app.game.model.Bet2
import bet.detail.model.Result2

interface IllikoBetGateway {
    suspend fun submit(parameters: BetIllikoParameters): Result2<Bet2, Any>
}
