package app.segmentation2

import player.segment.Segment
import segmentation.SegmentationEntity

/**
 * Converts in both directions. Mapping to entities and back keeps id and value as given.
 */
class SegmentationMapper {
    fun toEntities(segmentations: List<Segment>): List<SegmentationEntity> {
        return segmentations.map { segment ->
            SegmentationEntity(
                id = segment.id,
                value = segment.value,
            )
        }
    }

    fun toSegmentation(segmentationEntity: SegmentationEntity): Segment {
        return Segment(
            id = segmentationEntity.id,
            value = segmentationEntity.value,
        )
    }
}
