/*
 * Delegates bet type lookup for a lottery game to the injected source.
 */
package bet.config

import app.lottery.BetType
import app.lottery.LotteryGame

import bettype.source.BetTypesSource

import bet.detail.model.Result2

class BetConfigTypeUseCase(private val betConfigTypeRepository: BetTypesSource) {
    suspend fun getBetConfigTypes(betConfigType: LotteryGame): Result2<List<BetType>, Any> {
        // The source's result is returned unchanged, including any failure.
        return betConfigTypeRepository.fetchBetTypes(betConfigType)
    }
}
