/*
 * Wraps a list of promotion items with an index, a size and a hasMore flag.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class PlayerResultRemote(
    val hasMore: Boolean,
    val index: Int,
    val size: Int,
    val items: List<MyPromotionRemote>,
)
