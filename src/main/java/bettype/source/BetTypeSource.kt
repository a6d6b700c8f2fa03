/*
 * Declares a suspending lookup of a lottery game's DrawOffer, wrapped in Result2.
 */
package bettype.source

import app.lottery.DrawOffer
import app.lottery.LotteryGame

interface BetTypeSource {
    suspend fun fetchBetType(type: LotteryGame): bet.detail.model.Result2<DrawOffer, Any>
}
