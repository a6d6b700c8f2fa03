/*
 * Fetches coupon details for a Bav number from the ticket repository, possibly null.
 */
package app.coupon

import ticket.TicketRepository
import app.coupon.model.CouponItem

class GetCouponUseCase(
  private val repository: TicketRepository
) {
  suspend fun getCoupon(bavNumber : String): CouponItem? {
    return repository.fetchTicketDetails(bavNumber)
  }
}
