package bettype.source

import app.lottery.BetType
import app.lottery.LotteryGame

/**
 * The error type is a star projection, so callers can only tell success, pending and error apart.
 */
interface BetTypesSource {
    suspend fun fetchBetTypes(type: LotteryGame): bet.detail.model.Result2<List<BetType>, *>
}
