/*
 * Saves bets through the Room-backed repository, reads them back with GetRalsaViaUseCase, and
 * deletes them with DeleteRalsaViaUseCase. It compares the datamatrix built from each bet before
 * saving with the one built from the bet read back. Equal datamatrices show that the storage round
 * trip keeps every field the builders encode. Reads and deletions are keyed by external id
 * together with game, so the second test checks that another game neither finds nor deletes a bet.
 * The last test only reads a plural string resource for an hourly subscription.
 */
package app.ralsavia.usecase

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bet.format2.AmigoDatamatrixBuilder
import app.bet.format2.BetFormatter
import app.bet.format2.DatamatrixUseCase
import app.bet.format2.EdmsDatamatrixBuilder
import app.bet.format2.EumlDatamatrixBuilder
import app.bet.format2.KenoDatamatrixBuilder
import app.converters.OffsetDateTimeConverter
import app.database.config.DatabaseModule
import app.ralsavia.mapper.BetCodesFactory
import app.ralsavia.mapper.BetToRalsaViaMapper
import app.ralsavia.mapper.RalsaViaBetMapper
import app.ralsavia.mapper.RalsaViaGridMapper
import app.ralsavia.mapper.RalsaViaJokerPlusMapper
import app.ralsavia.mapper.RalsaViaSubscriptionMapper
import app.time.OffsetDateTimeMapper
import bet.detail.model.Result
import bet.detail.model.Result2
import bet.display.getSubscriptionLabelRes
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.data.AppDatabase
import java.time.DayOfWeek
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Flash codes (bets prepared in the app and flashed at the retailer): kept on the device, shown again
 * with the same datamatrix, and deleted, with the Room store and mappers wired as the app graph wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalsaViaFlashCodeTest {

    /**
     * Each test instance gets a fresh in-memory database. The converter instance is handed to Room
     * for OffsetDateTime values. Main-thread queries are allowed because Robolectric runs the test
     * thread as the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .addTypeConverter(OffsetDateTimeConverter(OffsetDateTimeMapper())).allowMainThreadQueries().build()
    private val dispatchers = CoroutineDispatchers()
    /**
     * The same grid, subscription and joker-plus mapper instances serve both the repository and
     * RalsaViaBetMapper. The data source wraps the repository, and both saveBet and the use cases
     * go through it.
     */
    private val repository = DatabaseModule().let { module ->
        val grids = RalsaViaGridMapper()
        val subscriptions = RalsaViaSubscriptionMapper()
        val jokerPluses = RalsaViaJokerPlusMapper()
        module.provideRalsaViaDataSource(
            module.provideRalsaViaRepository(
                module.provideRalsaViaDao(database), BetToRalsaViaMapper(), subscriptions, grids, jokerPluses,
                RalsaViaBetMapper(grids, subscriptions, BetCodesFactory(), jokerPluses), dispatchers,
            ),
        )
    }
    private val getRalsaVia = GetRalsaViaUseCase(repository)
    /**
     * Builds datamatrix content for any game of bet. The tests only compare its outputs and never
     * read them.
     */
    private val datamatrix = DatamatrixUseCase(
        dispatchers, AmigoDatamatrixBuilder(), EumlDatamatrixBuilder(), EdmsDatamatrixBuilder(), KenoDatamatrixBuilder(), BetFormatter(),
    )
    private val validated = OffsetDateTime.parse("2026-12-15T10:00:00+01:00")

    /**
     * Closing releases the in-memory database, and its contents go with it.
     */
    @After
    fun close() = database.close()

    /**
     * A two-grid Loto bet with the option on the first grid, a weekly subscription and one joker
     * plus. Its externalId is the key the flash code is read and deleted by.
     */
    private fun loto(externalId: String) = BetLoto.Classic<Code>(
        id = "loto", externalId = externalId, stake = 1020, validationDate = validated, draws = emptyList(),
        grids = listOf(
            BetGrid.Loto.Classic(numbers = listOf("3", "12", "25", "31", "44"), stake = 220, chancesNumbers = listOf("7"), isOption = true, optionStake = 100),
            BetGrid.Loto.Classic(numbers = listOf("1", "2", "3", "4", "5"), stake = 220, chancesNumbers = listOf("10")),
        ),
        subscription = BetSubscription.ByWeek(duration = 2, days = listOf(1, 3)),
        raffleCodes = BetCodes(), jokerPluses = listOf(BetJokerPlus(amount = 200)),
    )

    /**
     * Waits for the first emission and casts it to Success, so a missing bet makes the cast throw
     * and fails the test.
     */
    private suspend fun shown(id: String, game: RenroVan): Bet = (getRalsaVia.execute(id, game).first() as Result.Success).value

    @Test
    fun aFlashCodeIsKeptThenShownWithTheSameDatamatrixUntilDeleted() = runBlocking {
        val prepared = loto("RV-1")
        assertEquals(Result2.Success(Unit), repository.saveBet(prepared))

        val stored = shown("RV-1", RenroVan.LOTO)
        // Grid numbers and chance numbers must come back in the same order.
        assertEquals(prepared.grids.map { it.numbers to it.chancesNumbers }, (stored as BetLoto.Classic<*>).grids.map { it.numbers to it.chancesNumbers })
        assertEquals(datamatrix(prepared), datamatrix(stored))

        assertEquals(Result.Success(Unit), DeleteRalsaViaUseCase(repository).execute("RV-1", RenroVan.LOTO))
        assertFalse(getRalsaVia.execute("RV-1", RenroVan.LOTO).first() is Result.Success)
    }

    @Test
    fun aFlashCodeIsFoundOnlyUnderItsOwnGame() = runBlocking {
        repository.saveBet(loto("RV-2"))
        val keno = BetKeno(
            id = "keno", externalId = "RV-3", stake = 1000, validationDate = validated, draws = emptyList(), isReplayable = false,
            grids = listOf(BetGrid.Keno(numbers = listOf("5", "17", "42"), stake = 250, isOption = true)),
            subscription = BetSubscription.ByDay(duration = 4, period = BetSubscription.DrawPeriod.EVENING),
            version = BetKeno.BetKenoVersion.VERSION_2025, jokerPluses = emptyList(),
        )
        repository.saveBet(keno)

        // The bet is found under KENO with the same datamatrix, while the same external id under
        // LOTO finds nothing.
        assertEquals(datamatrix(keno), datamatrix(shown("RV-3", RenroVan.KENO)))
        assertFalse(getRalsaVia.execute("RV-3", RenroVan.LOTO).first() is Result.Success)

        // Deleting under another game leaves the flash code in place.
        DeleteRalsaViaUseCase(repository).execute("RV-2", RenroVan.KENO)
        assertEquals(datamatrix(loto("RV-2")), datamatrix(shown("RV-2", RenroVan.LOTO)))
    }

    @Test
    fun anHourlySubscriptionIsDescribedByItsDays() {
        val hourly = BetSubscription.ByHour(3, DayOfWeek.SATURDAY, mapOf(0 to listOf(12), 1 to listOf(12), 2 to listOf(12)))
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        // The duration is passed twice: once to pick the plural form and once as the format
        // argument. A duration of 3 therefore gives the three-day label, even though the
        // subscription is by hour.
        assertEquals("pendant 3 jours", resources.getQuantityString(hourly.getSubscriptionLabelRes(), hourly.duration, hourly.duration))
    }
}
