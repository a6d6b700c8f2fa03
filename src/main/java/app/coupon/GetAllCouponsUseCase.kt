/*
 * Exposes the repository's ticket flow unchanged, as lists of Bav values.
 */
package app.coupon

import kotlinx.coroutines.flow.Flow
import ticket.TicketRepository
import domain.Bav

class GetAllCouponsUseCase(
  private val repository: TicketRepository
) {
  suspend fun getAllCoupons(): Flow<List<Bav>> {
    return repository.fetchTickets()
  }
}
