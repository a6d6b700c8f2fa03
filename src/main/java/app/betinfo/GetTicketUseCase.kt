package app.betinfo

import bet.detail.model.Result2
import bet.receipt.ReceiptRepository
import app.game.model.DortaBexError
import fr.taltanix.domain.bet.data.model.DortaBexStates

class GetTicketUseCase(
    private val receiptRepository: ReceiptRepository,
) {
    /**
     * Passes the repository result through unchanged, errors included.
     */
    suspend operator fun invoke(ticketNumber: String): Result2<DortaBexStates, DortaBexError> =
        receiptRepository.fetchTicket(ticketNumber)
}
