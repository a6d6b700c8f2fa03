package bettype.source

import app.lottery.BetType2
import app.lottery.LotteryGame

/**
 * The error type is a star projection, so callers can only tell success, pending and error apart.
 */
interface BetTypesSource {
    suspend fun fetchBetTypes(type: LotteryGame): app.result.Result<List<BetType2>, *>
}
