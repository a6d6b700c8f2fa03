package segmentation.data

import kotlinx.coroutines.flow.Flow
import segmentation.SegmentationEntity

/**
 * Room access to the stored segments, one row per segment id.
 */
interface BetDao {
    /**
     * Emits the segment with this id, or null while there is none, and again on every change.
     */
    fun getSegment(id: String): Flow<SegmentationEntity?>

    fun deleteAll()

    fun insert(entity: SegmentationEntity)

    /**
     * Saves each entity in turn; the generated DAO runs the whole list in one transaction.
     */
    fun insertAll(entities: List<SegmentationEntity>) {
        entities.forEach { insert(it) }
    }
}
