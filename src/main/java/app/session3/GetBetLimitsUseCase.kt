package app.session3

import app.data.source.BetLimitsRepository
import bet.detail.model.BetLimit
import bet.detail.model.BetResult

class GetBetLimitsUseCase(private val betLimitsRepository: BetLimitsRepository) {
    /**
     * Always goes to the repository, with no fallback to a held value.
     */
    suspend operator fun invoke(): BetResult<List<BetLimit>, Any> {
        return betLimitsRepository.getBetLimits()
    }
}
