/*
 * Wraps the favorites DAO so callers get Result2 values instead of exceptions. The one-shot
 * suspend calls (add, delete, count) run on the IO dispatcher and turn any Throwable into a logged
 * Result2.Error. The observing methods return Flows that map DAO entities to FavoriteGrid, run the
 * upstream work on IO through flowOn, wrap each emitted list in Success, and emit one Error before
 * completing on failure. The four list getters also pass through handleFavoriteListResponse, which
 * drops grids with blank numbers; getOneFavorite instead picks a DAO query from the BetGrid
 * subtype. All entity conversion is delegated to the two mappers.
 */
package favorite.datasource

import app.bet.convert.gameTypeName
import app.bet.convert.extractNumbers
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import logging.AppLogger
import favorite.dao.FavoriteDao
import favorite.mapper.FavoriteBetGridMapper
import favorite.mapper.FavoriteEntityMapper
import favorite.model.FavoriteGrid
import favorites.FavoriteGridEntity
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.tech.core.data.favoris.enums.FavoriteGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FavoriteDataSource(
    private val favoriteDao: FavoriteDao,
    private val favoriteEntityMapper: FavoriteEntityMapper,
    private val favoriteBetGridMapper: FavoriteBetGridMapper,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun addFavorite(betGrid: BetGrid): Result2<Unit?, EmptyTrackingData> {
        return withContext(dispatchers.ioDispatcher) {
            try {
                // Mapping and saving both sit inside the try on the IO dispatcher, so a throwing
                // mapper also yields Error rather than propagating to the caller.
                val favoriteEntity = favoriteEntityMapper.map(betGrid)
                // Success holds null when the grid could not be mapped to an entity
                Result2.Success(favoriteEntity?.let { favoriteDao.saveFavorite(it) })
            } catch (e: Throwable) {
                // Failures are logged under the shared SafeDBCall tag, and EmptyTrackingData is
                // the only error payload, so callers learn that a call failed but not why.
                AppLogger.tag("SafeDBCall").e(e)
                Result2.Error(EmptyTrackingData)
            }
        }
    }

    suspend fun deleteFavorite(
        id: Int,
        favoriteGameType: FavoriteGameType,
    ): Result2<Unit, EmptyTrackingData> {
        return withContext(dispatchers.ioDispatcher) {
            try {
                favoriteDao.deleteFavorite(
                    type = favoriteGameType,
                    id = id,
                )
                // Success only means the DAO call returned without throwing; nothing here checks
                // whether a matching row existed.
                Result2.Success(Unit)
            } catch (e: Throwable) {
                AppLogger.tag("SafeDBCall").e(e)
                Result2.Error(EmptyTrackingData)
            }
        }
    }

    /**
     * Overload that hands the whole grid to the DAO, which decides which stored row it matches,
     * instead of deleting by type and id.
     */
    suspend fun deleteFavorite(betGrid: BetGrid): Result2<Unit, EmptyTrackingData> {
        return withContext(dispatchers.ioDispatcher) {
            try {
                favoriteDao.deleteGrid(betGrid)
                Result2.Success(Unit)
            } catch (e: Throwable) {
                AppLogger.tag("SafeDBCall").e(e)
                Result2.Error(EmptyTrackingData)
            }
        }
    }

    suspend fun getAllGamesFavoriteNumber(): Result2<Map<RenroVan, Int>, EmptyTrackingData> {
        return withContext(dispatchers.ioDispatcher) {
            try {
                // The DAO's map is returned unchanged, keyed by RenroVan.
                Result2.Success(favoriteDao.getAllGamesFavoriteNumber())
            } catch (e: Throwable) {
                AppLogger.tag("SafeDBCall").e(e)
                Result2.Error(EmptyTrackingData)
            }
        }
    }

    fun getEdmsFavorite(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
        // flowOn sits before map and catch, so the DAO query and the filtering run on IO while the
        // Success wrapping runs in the collector's context; catch still sees exceptions from every
        // upstream stage.
        return handleFavoriteListResponse(favoriteDao.observeNumbersFavorites())
            .flowOn(dispatchers.ioDispatcher)
            .map { favorites -> Result2.Success(favorites) }
            .catch<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    fun getEumlFavorite(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
        // Same pipeline as getEdmsFavorite, fed by observeCombinationFavorites.
        return handleFavoriteListResponse(favoriteDao.observeCombinationFavorites())
            .flowOn(dispatchers.ioDispatcher)
            .map { favorites -> Result2.Success(favorites) }
            .catch<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    fun getKenoFavorite(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
        // Same pipeline, fed by observeAllFavorites.
        return handleFavoriteListResponse(favoriteDao.observeAllFavorites())
            .flowOn(dispatchers.ioDispatcher)
            .map { favorites -> Result2.Success(favorites) }
            .catch<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    fun getLotoFavorite(): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
        // Same pipeline, fed by observeSystemFavorites.
        return handleFavoriteListResponse(favoriteDao.observeSystemFavorites())
            .flowOn(dispatchers.ioDispatcher)
            .map { favorites -> Result2.Success(favorites) }
            .catch<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    fun getOneFavorite(
        betGrid: BetGrid,
    ): Flow<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
        // Each branch queries by the grid's own numbers and skips handleFavoriteListResponse, so
        // blank-number entries are not filtered here. Any subtype not listed falls to else, which
        // emits one empty list that becomes Success(emptyList()), not Error.
        return when (betGrid) {
            is BetGrid.Edms -> {
                favoriteDao.observeDreamFavorites(betGrid.numbers, betGrid.dreamNumbers)
                    .map { it.map { gridEntity -> favoriteBetGridMapper.map(gridEntity) } }
            }

            is BetGrid.Euml -> {
                favoriteDao.observeEuromillionsFavorites(
                    betGrid.numbers,
                    betGrid.starNumbers,
                    betGrid.isOption,
                )
                    .map { it.map { gridEntity -> favoriteBetGridMapper.map(gridEntity) } }
            }

            is BetGrid.Keno -> {
                favoriteDao.observeKenoFavorites(betGrid.numbers, betGrid.isOption)
                    .map { it.map { gridEntity -> favoriteBetGridMapper.map(gridEntity) } }
            }

            is BetGrid.Loto.Classic -> {
                // Classic grids pass their own isOption and false as the last flag, while the
                // Special branch passes false and true. The same DAO query thus tells the two Loto
                // variants apart by that final flag.
                favoriteDao.observeSpecialFavorites(
                    betGrid.numbers,
                    betGrid.chancesNumbers,
                    betGrid.isOption,
                    false,
                )
                    .map { it.map { gridEntity -> favoriteBetGridMapper.map(gridEntity) } }
            }

            is BetGrid.Loto.Special -> {
                favoriteDao.observeSpecialFavorites(
                    betGrid.numbers,
                    betGrid.chancesNumbers,
                    false,
                    true,
                )
                    .map { it.map { gridEntity -> favoriteBetGridMapper.map(gridEntity) } }
            }

            else -> flowOf(emptyList())
        }.flowOn(dispatchers.ioDispatcher)
            .map { gridData -> Result2.Success(gridData) }
            .catch<Result2<List<FavoriteGrid>, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    // Drops favorites whose numbers or additional numbers contain a null or empty value
    private fun handleFavoriteListResponse(
        response: Flow<List<FavoriteGridEntity>>,
    ): Flow<List<FavoriteGrid>> {
        // Each emitted list is remapped as a whole. Entities the mapper turns into null are
        // dropped by mapNotNull, while a FavoriteGrid whose betGrid is null is kept because the
        // check below never runs for it.
        return response.map { gridDataEntityList ->
            gridDataEntityList.mapNotNull {
                var value: FavoriteGrid? = favoriteBetGridMapper.map(it)

                // Every favorite goes through this check; only those it marks invalid are
                // dropped by mapNotNull.
                value?.betGrid?.let { betGrid ->
                    val isNumbersInvalid = betGrid.numbers.any { number ->
                        number.isNullOrEmpty()
                    } == true
                    // When extractNumbers returns null, the comparison with true is false, so a
                    // grid with no additional numbers is not treated as invalid. For example,
                    // numbers ["3", "", "12"] make isNumbersInvalid true, and the grid is dropped.
                    val isAdditionalNumbersInvalid =
                        betGrid.extractNumbers()?.any { number ->
                            number.isNullOrEmpty()
                        } == true

                    if (isNumbersInvalid || isAdditionalNumbersInvalid) {
                        // The debug log records the game name and both number lists before the
                        // grid is discarded.
                        AppLogger.tag("FavoriteDataSource").d(
                            message =
                            "Numéros favoris ${betGrid.gameTypeName()} invalides lors de la lecture de la BDD, avec les numéros :" +
                                    " ${betGrid.numbers} et numéros additionnel : ${betGrid.extractNumbers()}",
                        )
                        // Clearing value makes mapNotNull drop this favorite, so one bad row never
                        // fails the whole list.
                        value = null
                    }
                }
                value
            }.toList()
        }
    }

    companion object
}
