/*
 * Immutable pair of a segment id and its list of string values.
 */
package segmentation

data class SegmentationEntity(
    val id: String,
    val value: List<String>
)
