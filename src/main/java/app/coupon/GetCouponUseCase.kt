package app.coupon

import ticket.TicketRepository
import ticket.model.TicketDetails

class GetCouponUseCase(
  private val repository: TicketRepository
) {
  suspend fun getCoupon(bavNumber : String): TicketDetails {
    // The number is passed on as given, unlike GetBetUseCase, which formats it first.
    return repository.fetchTicketDetails(bavNumber)
  }
}
