/*
 * Suspending ticket lookups: a Flow of Bav lists, or one Bav or CouponItem by ticket number.
 */
package ticket

import app.coupon.model.CouponItem
import domain.Bav
import kotlinx.coroutines.flow.Flow

interface TicketRepository {
    suspend fun fetchTickets(): Flow<List<Bav>>
    suspend fun fetchTicket(ticketNumber: String): Bav?
    suspend fun fetchTicketDetails(ticketNumber: String): CouponItem?
}
