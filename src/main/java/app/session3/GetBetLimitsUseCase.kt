/*
 * Loads the list of bet limits straight from the repository.
 */
package app.session3

import app.data.source.BetLimitsRepository
import bet.detail.model.BetLimit
import bet.detail.model.Result2

class GetBetLimitsUseCase(private val betLimitsRepository: BetLimitsRepository) {
    suspend operator fun invoke(): Result2<List<BetLimit>, Any?> {
        return betLimitsRepository.getBetLimits()
    }

    /**
     * Gives the same result as invoke, under a named method.
     */
    suspend fun getBetLimits(): Result2<List<BetLimit>, Any?> = invoke()
}
