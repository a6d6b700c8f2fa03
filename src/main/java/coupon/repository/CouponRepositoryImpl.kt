/*
 * Fetches coupons from a remote source by ticket number, stores fetched coupons that are not
 * expired in local storage, and exposes the stored coupons as a flow. fetchTicket saves its result
 * through saveCoupon on the IO dispatcher. fetchTickets reads the current date once and wraps the
 * local flow in CouponsFlow. Its collector deletes coupons whose end date is more than a week
 * before that date and passes the rest downstream.
 */
package coupon.repository

import app.catalog.EndpointUrls
import app.util.GetCurrentDateUseCase
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import coupon.datasource.CouponRemoteDataSource
import app.coupon.model.CouponItem
import domain.Bav
import bav.local.BavLocalDataSource
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ticket.TicketRepository
import voucher.TransactionState

class CouponRepositoryImpl(
    private val dispatcherProvider: CoroutineDispatchers,
    private val distantDataSource: CouponRemoteDataSource,
    private val localDataSource: BavLocalDataSource,
    private val apiPropertiesRepository: EndpointUrls,
    private val currentDateUseCase: GetCurrentDateUseCase
) : TicketRepository {

    /**
     * The literal ${no_coupon} placeholder in the URL is replaced by ticketNumber. Error and
     * Pending both yield null.
     */
    override suspend fun fetchTicketDetails(ticketNumber: String): CouponItem? =
        when (val result = distantDataSource.refreshCoupon(
            apiPropertiesRepository.refreshCouponUrl().replace("\${no_coupon}", ticketNumber)
        )) {
            is Result2.Error, Result2.Pending -> null
            is Result2.Success -> result.value
        }

    override suspend fun fetchTicket(ticketNumber: String): Bav? {
        // Error and Pending give null. A success whose transaction state is EXPIRED also makes the
        // whole function return null, so that coupon is never saved.
        return when (val result = distantDataSource.getCoupon(
            apiPropertiesRepository.getCouponUrl().replace("\${no_coupon}", ticketNumber)
        )) {
            is Result2.Error, Result2.Pending -> null
            is Result2.Success -> result.value
        }?.also {
            if (it.transactionState == TransactionState.EXPIRED) {
                return null
            }
            saveCoupon(it)
        }
    }

    override suspend fun fetchTickets(): Flow<List<Bav>> {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The date is read once here, so every later emission of the returned flow is judged
            // against this moment rather than the time it is emitted.
            val time = currentDateUseCase.execute()
            CouponsFlow(localDataSource.getAll(), this@CouponRepositoryImpl, time)
        }
    }

    suspend fun saveCoupon(coupon: Bav) {
        withContext(dispatcherProvider.ioDispatcher) { localDataSource.save(coupon) }
    }

    companion object {
        /**
         * The local flow is collected only when this flow is collected, and each emission passes
         * through a new pruning collector.
         */
        class CouponsFlow(private val flow: Flow<List<Bav>>, private val repository: CouponRepositoryImpl, private val time: OffsetDateTime):Flow<List<Bav>> {
            override suspend fun collect(collector: FlowCollector<List<Bav>>) {
                flow.collect(CouponsFlowCollector(collector, repository, time))
            }
        }
        // Deletes coupons older than one week from local storage and emits the remaining ones
        class CouponsFlowCollector(private val downstream: FlowCollector<List<Bav>>, private val repository: CouponRepositoryImpl, private val time: OffsetDateTime): FlowCollector<List<Bav>> {
            override suspend fun emit(value: List<Bav>) {
                val expiredCoupons = ArrayList<Bav>()
                val coupons = value.filter {
                    // For example, a coupon ending on the 1st is cut at the 8th. At a time of the
                    // 9th it is dropped, but at a time of the 8th it is kept, because equal is not
                    // before.
                    if (it.endDate.plusWeeks(1).isBefore(time)) {
                        expiredCoupons.add(it)
                    }
                    !it.endDate.plusWeeks(1).isBefore(time)
                }
                if (expiredCoupons.isNotEmpty()) {
                    // Stale coupons are deleted before the remaining list is emitted, so the
                    // delete finishes before downstream sees the list.
                    repository.localDataSource.delete(expiredCoupons)
                }
                downstream.emit(coupons)
            }
        }
    }
}
