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
import result.ResultError

interface BetRepository {
    /**
     * Counts are keyed by game type, and a failure comes back as ResultError.
     */
    suspend fun getBetCounts(): Result2<out Map<RenroVan, Int>, ResultError>

    /**
     * Cancelling needs the game type as well as the id.
     */
    suspend fun cancelBet(id: String, renroVan: RenroVan): Result2<Unit, ResultError>

    /**
     * A stream rather than one call, so the bet can be emitted again. Each emission is either the
     * bet or an error.
     */
    fun getBet(id: String, gameType: RenroVan): Flow<Result2<Bet, ResultError>>

    suspend fun saveBet(bet: Bet)

    /**
     * Each list flow emits a whole list per success, and errors arrive as values rather than as
     * exceptions.
     */
    val edmsBets: Flow<Result2<List<BetEdms<Code>>, ResultError>>

    val lotoSpecialBets: Flow<Result2<List<BetLoto.Special<Code>>, ResultError>>

    val classicLotoBets: Flow<Result2<List<BetLoto.Classic<Code>>, ResultError>>

    val amigoBets: Flow<Result2<List<BetAmigo>, ResultError>>

    val specialLotoBets: Flow<Result2<List<BetLoto.Special<Code>>, ResultError>>

    val eumlBets: Flow<Result2<List<BetEuml<Code>>, ResultError>>

    val kenoBets: Flow<Result2<List<BetKeno>, ResultError>>
}
