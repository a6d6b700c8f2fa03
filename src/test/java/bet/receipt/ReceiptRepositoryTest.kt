/*
 * Checks how the receipt repository stores, orders and expires scanned bets against an in-memory
 * Room database, built through the same DatabaseModule providers the app uses. The repository
 * reads the time from `now` each time it asks, so a test can move the clock between saves and
 * reads. getAll is expected to list receipts with the most recent scan first. It should also drop,
 * and delete from the database, any receipt more than a week past its draw.
 */
package bet.receipt

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bet.BetMapper
import app.converters.OffsetDateTimeConverter
import app.database.config.DatabaseModule
import app.game.model.BetResult
import app.game.profit.BetProfit
import app.lottery.domain.GridEntity
import app.lottery.domain.LotteryGame
import app.lottery.domain.TicketEntity
import app.lottery.domain.TicketWithDraws
import app.time.OffsetDateTimeMapper
import app.time.TimestampedValue
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.tech.core.data.AppDatabase
import java.time.OffsetDateTime
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Scanned paper receipts kept on the device, with the Room store and its mapper as the app graph
 * builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptRepositoryTest {

    /**
     * The date provider's getters read this on every call, so reassigning it changes the time for
     * the next save or read only; it starts at 2026-12-15 10:00 +01:00.
     */
    private var now = date("2026-12-15T10:00:00+01:00")
    /**
     * The database lives only in memory and is dropped on close. Main-thread queries are allowed
     * because the tests call the DAO directly from runBlocking on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .addTypeConverter(OffsetDateTimeConverter(OffsetDateTimeMapper())).allowMainThreadQueries().build()
    private val repository = ReceiptRepository(
        currentDateProvider = object : TimestampedValue {
            override val id = "now"
            // Both getters re-read `now`, so date and timestamp always agree with the latest
            // assignment.
            override val date get() = now
            override val timestamp get() = now.time
        },
        dispatcherProvider = CoroutineDispatchers(),
        distantDataSource = object : ReceiptRepository.ReceiptRemoteSource {
            // Throws if the repository ever goes to the network; every receipt here is saved
            // locally first.
            override suspend fun fetchTicket(ticketNumber: String) = error("not expected")
        },
        localDataSource = DatabaseModule().provideTicketRepository(DatabaseModule().provideTicketDao(database), BetMapper(), CoroutineDispatchers()),
    )

    @After
    fun close() = database.close()

    /**
     * Converts an ISO text with offset to a Date at the same instant; for example,
     * "2026-12-15T10:00:00+01:00" is 09:00 UTC.
     */
    private fun date(text: String) = Date.from(OffsetDateTime.parse(text).toInstant())

    /**
     * Builds a valid Amigo bet with one seven-number grid and a single draw at drawAt. The
     * reference is both id and externalId, and the draw ids are derived from it.
     */
    private fun receipt(reference: String, drawAt: String) = BetResult.BetValid(
        status = 0,
        bet = BetAmigo(
            id = reference,
            grids = listOf(BetGrid.Amigo(numbers = listOf("1", "5", "9", "12", "20", "21", "28"))),
            subscription = BetSubscription.ByDraw(duration = 1),
            stake = 200,
            validationDate = OffsetDateTime.parse("2026-12-01T09:00:00+01:00"),
            externalId = reference,
            draws = listOf(Draw("draw-$reference", "e-$reference", date(drawAt), OffsetDateTime.parse(drawAt))),
        ),
        profit = BetProfit(amount = 0, status = 0),
    )

    @Test
    fun scannedReceiptsAreListedNewestScanFirst() = runBlocking {
        // A1 is scanned a day before B2, so B2 must come first even though it was saved second.
        now = date("2026-12-14T10:00:00+01:00")
        repository.saveReceipt(receipt("A1", drawAt = "2026-12-14T13:00:00+01:00"))
        now = date("2026-12-15T10:00:00+01:00")
        repository.saveReceipt(receipt("B2", drawAt = "2026-12-15T13:00:00+01:00"))

        val listed = repository.getAll().first()
        assertEquals(listOf("B2", "A1"), listed.map { it.externalId })
        // Checks that the older receipt's grid numbers come back in the order they were stored.
        assertEquals(listOf("1", "5", "9", "12", "20", "21", "28"), (listed[1].grids.single() as BetGrid.Amigo).numbers)
    }

    @Test
    fun twoReceiptsScannedAtTheSameTimeAreBothListed() = runBlocking {
        // Both saves happen at the same `now`, so only membership is checked, not order.
        repository.saveReceipt(receipt("A1", drawAt = "2026-12-15T13:00:00+01:00"))
        repository.saveReceipt(receipt("B2", drawAt = "2026-12-15T13:00:00+01:00"))

        assertEquals(setOf("A1", "B2"), repository.getAll().first().map { it.externalId }.toSet())
    }

    @Test
    fun aReceiptAWeekPastItsLastDrawLeavesTheList() = runBlocking {
        // OLD's draw, 12-01 13:00, is 13 days 21 hours before the read at 12-15 10:00. NEW's draw
        // is 4 days 21 hours before, so only OLD is past the week.
        now = date("2026-12-01T10:00:00+01:00")
        repository.saveReceipt(receipt("OLD", drawAt = "2026-12-01T13:00:00+01:00"))
        now = date("2026-12-10T10:00:00+01:00")
        repository.saveReceipt(receipt("NEW", drawAt = "2026-12-10T13:00:00+01:00"))

        // Only the clock moves here; the read itself applies the cutoff.
        now = date("2026-12-15T10:00:00+01:00")
        assertEquals(listOf("NEW"), repository.getAll().first().map { it.externalId })
        // The expired receipt is deleted from the device too, not only left out of the list.
        assertEquals(listOf("NEW"), database.ticketDao().getAll().first().keys.map { it.ticket.ticketId })
    }

    @Test
    fun aGridWithAnEmptyNumberListReadsItBackEmpty() = runBlocking {
        // Written straight through the DAO, skipping the mapper, with no draws attached.
        val ticket = TicketWithDraws(TicketEntity("E1", LotteryGame.EURODREAMS, now, now, 250, null), emptyList())
        // The grid's second number list is empty on purpose, to check that it reads back as an
        // empty list and not null.
        database.ticketDao().saveTicketWithDraw(ticket, listOf(GridEntity("E1", 0, listOf("1", "2", "3", "4", "5", "6"), emptyList(), null)))

        // The DAO's getAll maps each ticket to its grids; here there is exactly one ticket with
        // one grid.
        assertEquals(emptyList<String>(), database.ticketDao().getAll().first().values.single().single().secondaryNumbers)
    }
}
