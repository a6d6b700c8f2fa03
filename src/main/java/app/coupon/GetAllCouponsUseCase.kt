package app.coupon

import kotlinx.coroutines.flow.Flow
import ticket.TicketRepository
import ticket.model.Ticket

class GetAllCouponsUseCase(
  private val repository: TicketRepository
) {
  /**
   * Returns the repository flow unchanged, with expired tickets included;
   * GetAllValidCouponsUseCase filters them out.
   */
  suspend fun getAllCoupons(): Flow<List<Ticket>> {
    return repository.fetchTickets()
  }
}
