/*
 * Drives ToggleFavoriteUseCase against a real Room database held in memory, through the favourite
 * data source and repository the app uses, so each toggle writes or deletes actual rows. The same
 * repository also serves the availability check and the game counts, which lets the tests read
 * back what a toggle stored. JUnit builds a new instance, and so a new database, for each test,
 * and each one is closed afterwards.
 */
package bet.favorite.usecase

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.converters.OffsetDateTimeConverter
import app.time.OffsetDateTimeMapper
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import favorite.FavoriteRepositoryImpl
import favorite.datasource.FavoriteDataSource
import favorite.mapper.FavoriteBetGridMapper
import favorite.mapper.FavoriteEntityMapper
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleFavoriteUseCaseTest {

    /**
     * The data vanishes when closed, and allowMainThreadQueries lets the DAO run on the test's own
     * thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .addTypeConverter(OffsetDateTimeConverter(OffsetDateTimeMapper())).allowMainThreadQueries().build()
    private val repository = FavoriteRepositoryImpl(
        FavoriteDataSource(database.favoriteDao(), FavoriteEntityMapper(), FavoriteBetGridMapper(), CoroutineDispatchers()),
    )
    private val toggle = ToggleFavoriteUseCase(
        IsFavoriteAvailableForGameTypeUseCase(repository),
        AddGridToFavoriteListUseCase(repository),
        DeleteFavoriteWithBetGridUseCase(repository),
    )

    @After
    fun close() = database.close()

    @Test
    fun aGridIsStoredAsFavouriteThenRemovedOnTheSecondToggle() = runBlocking {
        // other shares "3" and the chance number "7" with grid, so a false check on it shows that
        // a match needs the whole grid.
        val grid = BetGrid.Loto.Classic(numbers = listOf("3", "12", "25", "31", "44"), chancesNumbers = listOf("7"))
        val other = BetGrid.Loto.Classic(numbers = listOf("1", "2", "3", "4", "5"), chancesNumbers = listOf("7"))

        // toggle returns true when it adds the grid and false when it removes it.
        assertTrue(toggle(grid))
        assertTrue(IsFavoriteAvailableForGameTypeUseCase(repository).execute(grid).first())
        assertFalse(IsFavoriteAvailableForGameTypeUseCase(repository).execute(other).first())

        assertFalse(toggle(grid))
        assertFalse(IsFavoriteAvailableForGameTypeUseCase(repository).execute(grid).first())
    }

    @Test
    fun countsFollowTheStoredGridsAndAmigoGridsAreNeverStored() = runBlocking {
        toggle(BetGrid.Loto.Classic(numbers = listOf("3", "12", "25", "31", "44"), chancesNumbers = listOf("7")))
        // The Amigo grid is toggled as well, yet the expected counts hold no AMIGO key.
        toggle(BetGrid.Amigo(numbers = listOf("1", "2", "3", "4", "5", "6", "7")))

        val counts = (repository.getGameCounts() as Result2.Success).value
        // One Loto row and zero for each of the other three listed games.
        assertEquals(mapOf(RenroVan.EURODREAMS to 0, RenroVan.KENO to 0, RenroVan.EUROMILLIONS to 0, RenroVan.LOTO to 1), counts)
    }
}
