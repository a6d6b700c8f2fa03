package app.ralsavia.usecase

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import bet.receipt.BetRepository
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams one stored flash code: a new emission each time the stored bet changes.
 */
class GetRalsaViaUseCase(
    private val ralsaViaRepository: BetRepository,
) {
    fun execute(id: String, gameType: RenroVan): Flow<Result<Bet, EmptyTrackingData>> =
        ralsaViaRepository.getBet(id, gameType).map { it.toResult() }
}
