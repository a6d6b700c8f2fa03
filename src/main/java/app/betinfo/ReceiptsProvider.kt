/*
 * Returns the receipt repository's Flow of bet lists unchanged, so callers collect receipts
 * directly from that repository.
 */
package app.betinfo

import kotlinx.coroutines.flow.Flow
import bet.receipt.ReceiptRepository
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Provides access to the receipts.
 */
class ReceiptsProvider(
    private val receiptRepository: ReceiptRepository
) {
    suspend fun receipts(): Flow<List<Bet>> {
        return receiptRepository.getAll()
    }
}
