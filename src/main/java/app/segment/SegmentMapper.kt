package app.segment

import fr.taltanix.tech.api.usr.c2ol.model.C2OLRemote
import player.segment.Segment

/**
 * Maps segments from a [C2OLRemote] to a list of [Segment].
 */
class SegmentMapper {
    fun mapSegments(remote: C2OLRemote): List<Segment> {
        val segmentsMap = remote.segments ?: return emptyList()

        // A value "a|b" gives ["a", "b"], a null value gives an empty list, and an empty string
        // gives [""].
        return segmentsMap.map { (segmentId, segment) ->
            Segment(
                id = segmentId,
                value = segment.value?.split("|") ?: emptyList(),
            )
        }
    }
}
