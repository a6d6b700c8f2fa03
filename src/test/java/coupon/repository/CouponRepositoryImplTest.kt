/*
 * Checks how the voucher repository fetches vouchers by number, keeps them in an in-memory Room
 * store, and expires them against a server-synchronised clock. The voucher API and the date-now
 * API are fakes driven by the `served` and `serverDate` fields. The endpoint URLs come from a
 * reflective proxy. One GetCurrentDateUseCase is shared by the remote mappers, the local mapper
 * and the repository, so every expiry decision uses the same clock. Each test calls
 * getRemoteDateNow before fetching, so the current date follows `serverDate`.
 */
package coupon.repository

import aldatra.georestriction.DateNowRemoteDataSource
import aldatra.georestriction.ServerClock
import aldatra.remote.AldaTraApi
import aldatra.remote.AldaTraModule
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.catalog.EndpointUrls
import app.clock.ElapsedClock
import app.converters.OffsetDateTimeConverter
import app.coupon.mapper.CouponItemMapper
import app.coupon.mapper.CouponSummaryMapper
import app.database.config.DatabaseModule
import app.factory.BavMapper
import app.time.OffsetDateTimeMapper
import app.util.GetCurrentDateUseCase
import core.dispatchers.CoroutineDispatchers
import coupon.data.CouponApi
import coupon.data.CouponModule
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.aldatra.model.remote.DateNowRemote
import fr.taltanix.tech.api.aldatra.model.remote.GeoRestrictionRemote
import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import fr.taltanix.tech.core.data.AppDatabase
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import voucher.TransactionState

/**
 * Vouchers (BAV) fetched by number and kept on the device, with the Room store, the voucher call
 * and the server clock wired as the app graph wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponRepositoryImplTest {

    /**
     * Uses an offset without a colon, the form the fake date-now response returns. A new value
     * only takes effect after the next getRemoteDateNow call.
     */
    private var serverDate = "2026-12-15T10:00:00+0100"
    /**
     * Holds every URL getCoupons was called with, in order.
     */
    private val requested = mutableListOf<String>()
    /**
     * Sets what the next getCoupons call returns; tests assign it before each fetch.
     */
    private var served = emptyList<CouponRemote>()

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .addTypeConverter(OffsetDateTimeConverter(OffsetDateTimeMapper())).allowMainThreadQueries().build()
    /**
     * Answers only the two URL getters the wiring needs; any other method fails the test. The
     * coupon template keeps a literal "${no_coupon}" placeholder, which the repository fills with
     * the number, for example "no=0123".
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, _ ->
        when (method.name) {
            "getCouponUrl" -> "https://api.lottery.example/coupons?no=\${no_coupon}"
            "getProfileUrl" -> "https://api.lottery.example/now"
            else -> error("unexpected ${method.name}")
        }
    } as EndpointUrls
    private val dispatchers = CoroutineDispatchers()
    /**
     * Combines the fake date-now source with a ServerClock over elapsed time, so getRemoteDateNow
     * sets the time the rest of the graph reads.
     */
    private val clock = AldaTraModule.provideCompositeRepository(
        DateNowRemoteDataSource(
            object : AldaTraApi {
                override suspend fun fetchGeoRestriction(url: String): GeoRestrictionRemote = error("not expected")
                override suspend fun fetchDateNow(url: String) = DateNowRemote(serverDate)
            },
            urls, dispatchers,
        ),
        ServerClock(ElapsedClock()),
    )
    private val currentDate = GetCurrentDateUseCase(clock)
    private val repository = CouponModule.provideCouponRepository(
        distantDataSource = CouponModule.provideCouponDataSource(
            api = object : CouponApi {
                // Single-coupon lookups must not happen; getCoupons records the URL and returns
                // `served`.
                override suspend fun getCoupon(url: String): CouponRemote = error("not expected")
                override suspend fun getCoupons(url: String): List<CouponRemote> = served.also { requested += url }
            },
            dispatcherProvider = dispatchers,
            mapper = CouponSummaryMapper(currentDate),
            detailsMapper = CouponItemMapper(currentDate),
        ),
        localDataSource = DatabaseModule().provideRepository(DatabaseModule().provideHistoryDao(database), BavMapper(currentDate), dispatchers),
        apiPropertiesRepository = urls,
        dispatcherProvider = dispatchers,
        getCurrentDateUseCase = currentDate,
    )

    @After
    fun close() = database.close()

    /**
     * Parses the JSON with the app's object mapper, so field names and date parsing match
     * production. The discount lists 150 XPF and 300 EUR, and the tests expect 300.
     */
    private fun coupon(number: String, endDate: String) = NetworkModule().createObjectMapper().readValue(
        """{"no": "$number", "status": "issued", "datamatrix_content": "dm", "usable_at": "2026-12-01T00:00:00+01:00",
            "promotion_detail": {"promoted_games_external_ids": ["draw-13"], "use_end_date": "$endDate", "bav_usage_criterias": null,
              "discounts": [{"amounts": [{"value": 150, "currency": "XPF"}, {"value": 300, "currency": "EUR"}]}]}}""",
        CouponRemote::class.java,
    )

    @Test
    fun aVoucherFetchedByItsNumberIsKeptAndListed() = runBlocking {
        clock.getRemoteDateNow()
        served = listOf(coupon("0123", endDate = "2026-12-25T23:59:59+01:00"))

        // fetchTicket returns null for a voucher that is already over, hence the `!!`.
        val voucher = repository.fetchTicket("0123")!!

        assertEquals(listOf("https://api.lottery.example/coupons?no=0123"), requested)
        // The end date, 12-25, is after the server date, 12-15, so the state is IN_PROGRESS. The
        // amount is the EUR value, and "draw-13" maps to LOTO.
        assertEquals(
            listOf("0123", MainDrawGameType.LOTO, 300L, TransactionState.IN_PROGRESS, OffsetDateTime.parse("2026-12-25T23:59:59+01:00").toInstant()),
            listOf(voucher.externalId, voucher.gameType, voucher.amount, voucher.transactionState, voucher.endDate.toInstant()),
        )
        // The fetched voucher was stored, so the local listing shows it.
        assertEquals(listOf("0123"), repository.fetchTickets().first().map { it.externalId })
    }

    @Test
    fun anExpiredVoucherIsNotKeptAndVouchersAWeekPastTheirEndLeaveTheList() = runBlocking {
        // Two vouchers fetched in November, still to come then.
        serverDate = "2026-11-20T10:00:00+0100"
        clock.getRemoteDateNow()
        served = listOf(coupon("0123", endDate = "2026-12-07T23:59:59+01:00"))
        repository.fetchTicket("0123")
        served = listOf(coupon("0456", endDate = "2026-12-09T23:59:59+01:00"))
        repository.fetchTicket("0456")

        // At 12-15 10:00, 0123 ended 7 days 10 hours ago and is dropped, while 0456 ended 5 days
        // 10 hours ago and stays, marked EXPIRED.
        serverDate = "2026-12-15T10:00:00+0100"
        clock.getRemoteDateNow()
        served = listOf(coupon("0789", endDate = "2026-12-14T23:59:59+01:00"))
        // 0789 ended the day before the new server date, so it is refused and never stored.
        assertNull("a voucher already over is not kept", repository.fetchTicket("0789"))

        val listed = repository.fetchTickets().first()
        assertEquals(listOf("0456" to TransactionState.EXPIRED), listed.map { it.externalId to it.transactionState })
        // Reads the same database through a fresh DAO, to show that 0123 was deleted as well as
        // hidden.
        assertEquals(listOf("0456"), DatabaseModule().provideHistoryDao(database).getAll().first().map { it.externalId })
    }
}
