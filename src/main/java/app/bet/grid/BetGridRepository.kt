package app.bet.grid

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import favorite.model.FavoriteGrid
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.Flow

/**
 * Repository contract for grid-related data operations.
 */
interface BetGridRepository {

    // region Submission & Mutation

    /**
     * Submit a grid.
     *
     * @param betGrid The grid to submit
     */
    suspend fun submitGrid(betGrid: BetGrid): Result2<Unit, EmptyTrackingData>

    /**
     * Delete a grid.
     *
     * @param betGrid The grid to delete
     */
    suspend fun deleteGrid(betGrid: BetGrid)

    /**
     * Update the game type for an existing grid.
     *
     * @param id The grid identifier
     * @param renroVan The new game type
     */
    suspend fun updateGrid(id: Int, renroVan: RenroVan): Result2<Unit, EmptyTrackingData>

    // endregion

    // region Observation

    /**
     * Observe all grids (active + history).
     *
     * @return Flow of Result2 wrapping all grids
     */
    fun observeGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe active grids only.
     */
    fun observeActiveGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe grid history entries only.
     */
    fun observeGridHistory(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe results associated with one grid.
     */
    fun observeGridResults(betGrid: BetGrid): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe all grids without active/history filtering.
     */
    fun observeAllGrids(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>>

    // endregion

    // region Aggregation

    /**
     * Get the number of grids per game type.
     *
     * @return Result2 wrapping a map of RenroVan to grid count
     */
    suspend fun getGameCounts(): Result2<Map<RenroVan, Int>, EmptyTrackingData>

    // endregion
}
