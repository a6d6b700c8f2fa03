package app.edm.usecase

import bet.receipt.ReceiptSyncer

/**
 * Migrates the EuroDreams raffle flash codes stored on the device.
 */
class UpdateEdmRaffleRalsaViaUseCase(
    private val ralsaViaRepository: ReceiptSyncer,
) {
    suspend fun execute() = ralsaViaRepository.migrateEdmsRalsaVia()
}
