package app.segmentation2

import player.segment.Segment
import segmentation.SegmentationEntity

/**
 * Converts in both directions. Mapping to entities and back keeps segmentId and values as given.
 */
class SegmentationMapper {
    fun toEntities(segmentations: List<Segment>): List<SegmentationEntity> {
        return segmentations.map { segment ->
            SegmentationEntity(
                segmentId = segment.segmentId,
                values = segment.values,
            )
        }
    }

    fun toSegmentation(segmentationEntity: SegmentationEntity): Segment {
        return Segment(
            segmentId = segmentationEntity.segmentId,
            values = segmentationEntity.values,
        )
    }
}
