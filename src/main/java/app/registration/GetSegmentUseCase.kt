/*
 * Passes the segment ID straight to the repository and returns its Flow of Result2 values without
 * transforming them.
 */
package app.registration

import app.segments.SegmentRepository
import bet.detail.model.Result2
import kotlinx.coroutines.flow.Flow
import player.segment.Segment

class GetSegmentUseCase(

    private val segmentationRepository: SegmentRepository

) {

    suspend fun getSegment(segmentID: String): Flow<Result2<Segment, Any>> =

        segmentationRepository.fetchSegment(segmentID)

}
