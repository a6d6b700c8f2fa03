/*
 * Segment entry wrapping one optional string value that defaults to null.
 */
package fr.taltanix.tech.api.usr.c2ol.model

import androidx.annotation.Keep

@Keep
data class SegmentRemote(
    val value: String? = null,
)
