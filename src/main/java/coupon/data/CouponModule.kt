/*
 * Wires the coupon layer by hand. provideCouponApi turns a Retrofit instance into a CouponApi.
 * provideCouponDataSource wraps that API with dispatchers and a summary mapper and a details
 * mapper. provideCouponRepository joins the remote source with a local source, endpoint URLs and a
 * current-date use case. Callers must build in that order, since each step takes the previous
 * one's result, and nothing is cached, so each call makes a new object.
 */
package coupon.data

import app.catalog.EndpointUrls
import app.coupon.mapper.CouponItemMapper
import app.coupon.mapper.CouponSummaryMapper
import app.util.GetCurrentDateUseCase
import bav.local.BavLocalDataSource
import core.dispatchers.CoroutineDispatchers
import coupon.datasource.CouponRemoteDataSource
import coupon.repository.CouponRepositoryImpl
import retrofit2.Retrofit
import ticket.TicketRepository

object CouponModule {

    fun provideCouponApi(retrofit: Retrofit): CouponApi = retrofit.create(
        CouponApi::class.java
    )

    /**
     * Returns the CouponRepositoryImpl typed as TicketRepository, so callers depend only on that
     * interface.
     */
    fun provideCouponRepository(
        distantDataSource: CouponRemoteDataSource,
        localDataSource: BavLocalDataSource,
        apiPropertiesRepository: EndpointUrls,
        dispatcherProvider: CoroutineDispatchers,
        getCurrentDateUseCase: GetCurrentDateUseCase
    ): TicketRepository = CouponRepositoryImpl(
        dispatcherProvider = dispatcherProvider,
        distantDataSource = distantDataSource,
        localDataSource = localDataSource,
        apiPropertiesRepository = apiPropertiesRepository,
        currentDateUseCase = getCurrentDateUseCase
    )

    fun provideCouponDataSource(
        api: CouponApi,
        dispatcherProvider: CoroutineDispatchers,
        mapper: CouponSummaryMapper,
        detailsMapper: CouponItemMapper
    ): CouponRemoteDataSource = CouponRemoteDataSource(
        api = api,
        dispatcher = dispatcherProvider,
        mapper = mapper,
        detailsMapper = detailsMapper
    )

}
