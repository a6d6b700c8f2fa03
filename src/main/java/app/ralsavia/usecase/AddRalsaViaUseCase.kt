package app.ralsavia.usecase

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import bet.receipt.BetRepository
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Stores a flash code: the prepared bet is saved so that its code can be shown and found again.
 */
class AddRalsaViaUseCase(
    private val ralsaViaRepository: BetRepository,
) {
    suspend fun execute(bet: Bet): Result<Unit, EmptyTrackingData> =
        ralsaViaRepository.saveBet(bet).toResult()
}
