/*
 * Declares the bet data contract, with one-shot suspending calls for counts, cancellation and
 * saving, and Flow-returning queries for a single bet or for each game's list of bets. Every
 * result is a Result2 whose error side is EmptyTrackingData, so callers handle success and failure
 * for all games through the same type.
 */
package bet.receipt

import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.flow.Flow
import bet.detail.model.Result2
import bet.detail.model.EmptyTrackingData

interface BetRepository {
    /**
     * Counts are keyed by game type, and a failure comes back as EmptyTrackingData.
     */
    suspend fun getBetCounts(): Result2<out Map<RenroVan, Int>, EmptyTrackingData>

    suspend fun cancelBet(id: String, renroVan: RenroVan): Result2<Unit, EmptyTrackingData>

    /**
     * The lookup takes the game type along with the id, as cancelBet does, and returns a Flow
     * rather than a single suspended result.
     */
    fun getBet(id: String, gameType: RenroVan): Flow<Result2<Bet, EmptyTrackingData>>

    suspend fun saveBet(bet: Bet): Result2<Unit, EmptyTrackingData>

    fun getEdmsBets(): Flow<Result2<List<BetEdms<Code>>, EmptyTrackingData>>

    fun getLotoSpecialBets(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>>

    fun getClassicLotoBets(): Flow<Result2<List<BetLoto.Classic<Code>>, EmptyTrackingData>>

    fun getAmigoBets(): Flow<Result2<List<BetAmigo>, EmptyTrackingData>>

    /**
     * This declares the same result type as getLotoSpecialBets.
     */
    fun getSpecialLotoBets(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>>

    fun getEumlBets(): Flow<Result2<List<BetEuml<Code>>, EmptyTrackingData>>

    fun getKenoBets(): Flow<Result2<List<BetKeno>, EmptyTrackingData>>
}
