/*
 * Delegates fetching a lottery game's draw offer to the injected source.
 */
package bet.config

import app.lottery.DrawOffer
import app.lottery.LotteryGame

import bettype.source.BetTypeSource

import bet.detail.model.Result2

class BetDrawOfferUseCase(
    private val betDrawOfferRepository: BetTypeSource
) {
    suspend fun getBetDrawOffer(betConfigType: LotteryGame): Result2<DrawOffer, Any> {
        // The source's result is passed through without mapping.
        return betDrawOfferRepository.fetchBetType(betConfigType)
    }
}
