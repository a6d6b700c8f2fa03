/*
 * Keeps player segments in a local store and serves them as a flow. refresh pulls the C2OL data,
 * maps it to segments and saves them; fetchSegment turns the local source's Result values into
 * Result2; clear wipes the store. A failed refresh is only logged, and an empty mapped list leaves
 * stored segments as they were, so readers keep seeing the last saved data until clear runs.
 */
package segmentation2

import app.segment.SegmentMapper
import app.segmentation.SegmentationDataSource
import app.segments.SegmentRepository
import bet.detail.model.Result
import bet.detail.model.Result2
import fr.taltanix.tech.api.usr.c2ol.model.C2OLMyDatasException
import fr.taltanix.tech.api.usr.c2ol.model.C2OLRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import player.segment.Segment
import remote.c2ol.C2OLRemoteDataSource
import timber.log.Timber

class SegmentationRepositoryImpl(
    private val remoteDataSource: C2OLRemoteDataSource,
    private val mapper: SegmentMapper,
    private val localDataSource: SegmentationDataSource,
) : SegmentRepository {

    override suspend fun fetchSegment(segmentID: String): Flow<Result2<Segment, Any>> {
        // The local source answers in its own result type: a stored segment is a success, and a
        // missing row or a failed read an error.
        return localDataSource.getSegment(segmentID).map { result ->
            when (result) {
                is Result.Success -> result.value?.let { Result2.Success(it, result.code, result.headers) }
                    ?: Result2.Error()
                is Result.Error -> Result2.Error(result.error, result.code, result.throwable)
                // Network errors, like a success with a null value, become an empty Result2.Error
                // carrying no code, error or cause.
                Result.NetworkError -> Result2.Error()
                Result.Pending -> Result2.Pending
            }
        }
    }

    override suspend fun refresh() {
        when (val result = remoteDataSource.getMyDatas()) {
            is Result2.Error -> Timber.tag(TAG).e(
                C2OLMyDatasException("Une erreur est survenue lors de la synchronisation : $result")
            )

            Result2.Pending -> {}
            is Result2.Success<*> -> {
                // The cast requires the success value to be a C2OLRemote; any other type throws
                // ClassCastException out of refresh.
                val c2ol = result.value as C2OLRemote
                val segments = mapper.mapSegments(c2ol)
                if (segments.isNotEmpty()) localDataSource.saveSegmentation(segments)
            }
        }
    }

    /**
     * Only the local store is emptied; a later refresh refills it from the remote source.
     */
    override suspend fun clear() {
        localDataSource.removeSegments()
    }

    companion object {
        private const val TAG = "SegmentationRepository"
    }

}
