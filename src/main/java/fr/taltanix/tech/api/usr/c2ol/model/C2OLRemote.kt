/*
 * Remote model holding string-keyed segment entries; the whole map defaults to null.
 */
package fr.taltanix.tech.api.usr.c2ol.model

import androidx.annotation.Keep

@Keep
data class C2OLRemote(
    val segments: Map<String, SegmentRemote>? = null
)
