package bet.creation

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.Bet
import renvavex.BetCreationError
import renvavex.RenvaVexSuccess

/**
 * Places one bet: the validated bet with its transaction and draw dates, or why it failed.
 */
interface BetCreationRepository {

    suspend fun createBet(bet: Bet): Result2<RenvaVexSuccess, BetCreationError>
}
