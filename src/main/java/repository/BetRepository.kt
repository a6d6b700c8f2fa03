package repository

import app.bet.history.BetDrawsWinningsWrapper
import bet.detail.model.Result
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Bets of the player read from the server, by id or the last one played for a game.
 */
interface BetRepository {

    suspend fun getBet(gameType: RenroVan, betId: String): Result<BetDrawsWinningsWrapper, Any>

    /**
     * A success holding null means the player has no last bet for this game.
     */
    suspend fun getLastBet(gameType: RenroVan): Result<Bet?, Any>
}
