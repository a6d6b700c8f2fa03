/*
 * Wraps a non-null list of promotion records holding player data.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class PageResultPlayerDataV2Remote(
    val items: List<MyPromotionV2Remote>
)
