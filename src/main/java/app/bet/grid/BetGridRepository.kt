package app.bet.grid

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import favorite.FavoriteGrid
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
    suspend fun submitGrid(betGrid: BetGrid): Result<Unit, EmptyTrackingData>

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
    suspend fun updateGrid(id: Int, renroVan: RenroVan): Result<Unit, EmptyTrackingData>

    // endregion

    // region Observation

    /**
     * Observe all grids (active + history).
     *
     * @return Flow of Result wrapping all grids
     */
    fun observeGrids(): Flow<Result<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe active grids only.
     */
    fun observeActiveGrids(): Flow<Result<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe grid history entries only.
     */
    fun observeGridHistory(): Flow<Result<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe results associated with one grid.
     */
    fun observeGridResults(betGrid: BetGrid): Flow<Result<List<FavoriteGrid>, EmptyTrackingData>>

    /**
     * Observe all grids without active/history filtering.
     */
    fun observeAllGrids(): Flow<Result<List<FavoriteGrid>, EmptyTrackingData>>

    // endregion

    // region Aggregation

    /**
     * Get the number of grids per game type.
     *
     * @return Result wrapping a map of RenroVan to grid count
     */
    suspend fun getGameCounts(): Result<Map<RenroVan, Int>, EmptyTrackingData>

    // endregion
}
