/*
 * Wraps segment database access so that callers get Result values instead of exceptions. Reads
 * stream through the mapper into domain segments, while deletes and inserts each run once on the
 * IO dispatcher. Each failure is logged and returned as an Error carrying EmptyTrackingData.
 */
package app.segmentation

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.segmentation2.SegmentationMapper
import player.segment.Segment
import segmentation.data.BetDao
import timber.log.Timber

class SegmentationDataSource(
    private val dao: BetDao,
    private val mapper: SegmentationMapper,
    private val dispatchers: CoroutineDispatchers
) {
    fun getSegment(segmentID: String): Flow<Result<Segment?, EmptyTrackingData>> {
        return dao.getSegment(segmentID)
            .map { it?.let { mapper.toSegmentation(it) } }
            .flowOn(dispatchers.ioDispatcher)
            .map { Result.Success(it) }
            .catch<Result<Segment?, EmptyTrackingData>> {
                Timber.tag("SafeDBCall").e(it)
                emit(Result.Error(EmptyTrackingData))
            }
    }

    suspend fun removeSegments(): Result<Unit, EmptyTrackingData> = withContext(dispatchers.ioDispatcher) {
        runCatching {
            dao.deleteAll()
        }.fold(
            onSuccess = { Result.Success(Unit) },
            onFailure = {
                Timber.tag("SafeDBCall").e(it)
                Result.Error(EmptyTrackingData)
            }
        )

    }

    suspend fun saveSegmentation(segmentations: List<Segment>): Result<Unit, EmptyTrackingData> {
        return withContext(dispatchers.ioDispatcher) {
            runCatching {
                // Mapping sits inside runCatching, so a mapper failure is also returned as Error
                // rather than thrown.
                val items = mapper.toEntities(segmentations)
                dao.insertAll(items)
            }.fold(
                onSuccess = { Result.Success(Unit) },
                onFailure = {
                    Timber.tag("SafeDBCall").e(it)
                    Result.Error(EmptyTrackingData)
                }
            )
        }
    }
}
