/*
 * Declares a suspending lookup of a lottery game's BetType list, wrapped in Result2.
 */
package bettype.source

import app.lottery.BetType
import app.lottery.LotteryGame

interface BetTypesSource {
    suspend fun fetchBetTypes(type: LotteryGame): bet.detail.model.Result2<List<BetType>, Any>
}
