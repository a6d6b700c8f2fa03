/*
 * One page of collection entries, with the total page count and an offset.
 */
package fr.taltanix.tech.api.itf.transaction.model

import androidx.annotation.Keep

@Keep
data class CollectionIFRemote(
    val totalPages: Int,
    val content: List<CollectionIFContentRemote>,
    val offset: Int
)
