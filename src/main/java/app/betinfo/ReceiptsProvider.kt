package app.betinfo

import outcome.BetResultOutcome
import bet.receipt.ReceiptRepository
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Provides access to the receipts.
 */
class ReceiptsProvider(
    private val receiptRepository: ReceiptRepository
) {
    /**
     * Suspends, and the outcome wraps the full receipt list from the repository.
     */
    suspend fun receipts(): BetResultOutcome<List<Bet>> {
        return receiptRepository.getAll()
    }
}
