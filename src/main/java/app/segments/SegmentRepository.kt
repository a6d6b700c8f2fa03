/*
 * Contract for a segment store whose lookups stream Result2 values as a Flow, plus suspending
 * refresh and clear.
 */
package app.segments

import bet.detail.model.Result2
import kotlinx.coroutines.flow.Flow
import player.segment.Segment

interface SegmentRepository {

    suspend fun fetchSegment(
        segmentID: String
    ): Flow<out Result2<Segment, out Any>>
    suspend fun refresh()
    suspend fun clear()
}
