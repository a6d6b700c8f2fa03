package app.ralsavia.usecase

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import bet.receipt.BetRepository
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Removes one stored flash code, found by its id and game.
 */
class DeleteRalsaViaUseCase(
    private val ralsaViaRepository: BetRepository,
) {
    suspend fun execute(id: String, gameType: RenroVan): Result<Unit, EmptyTrackingData> =
        ralsaViaRepository.cancelBet(id, gameType).toResult()
}
