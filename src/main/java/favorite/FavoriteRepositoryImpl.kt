/*
 * Implements BetGridRepository over a FavoriteDataSource, with each override forwarding to one
 * data source call. The observe methods return its Flows of Result2 lists of FavoriteGrid, and the
 * suspend methods return its Result2 results. Only updateGrid adds logic, mapping the RenroVan to
 * a favorite game type first.
 */
package favorite

import app.bet.grid.BetGridRepository
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import kotlinx.coroutines.flow.Flow
import favorite.datasource.FavoriteDataSource
import favorite.model.FavoriteGrid
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class FavoriteRepositoryImpl(
    private val favoriteDataSource: FavoriteDataSource
) : BetGridRepository {

    override fun observeAllGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        favoriteDataSource.getKenoFavorite()

    override fun observeGridHistory(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        favoriteDataSource.getLotoFavorite()

    override fun observeGridResults(
        betGrid: BetGrid
    ): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        favoriteDataSource.getOneFavorite(betGrid)

    override fun observeGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        favoriteDataSource.getEdmsFavorite()

    override fun observeActiveGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> =
        favoriteDataSource.getEumlFavorite()

    /**
     * Counts come straight from the data source, keyed by RenroVan.
     */
    override suspend fun getGameCounts(): Result2<Map<RenroVan, Int>, EmptyTrackingData> =
        favoriteDataSource.getAllGamesFavoriteNumber()

    /**
     * Game types with no favorite type, such as CRESCENDO or AMIGO, get Result2.Error without
     * reaching the data source. For example, LOTO maps to FavoriteGameType.LOTO and is passed on
     * with id.
     */
    override suspend fun updateGrid(id: Int, renroVan: RenroVan): Result2<Unit, EmptyTrackingData> {
        val favoriteType = renroVan.toFavoriteGameType()
        return favoriteType?.let { favoriteDataSource.deleteFavorite(id, it) }
            ?: Result2.Error(EmptyTrackingData) // unsupported type
    }

    override suspend fun deleteGrid(betGrid: BetGrid) {
        favoriteDataSource.addFavorite(betGrid)
    }

    override suspend fun submitGrid(betGrid: BetGrid): Result2<Unit, EmptyTrackingData> =
        favoriteDataSource.deleteFavorite(betGrid)
}
