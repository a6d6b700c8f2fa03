/*
 * Carries a list of MyPromotionRemote items alongside the hasMore, index and size values.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class PlayerResultRemote(
    val hasMore: Boolean,
    val index: Int,
    val size: Int,
    val items: List<MyPromotionRemote>
)
