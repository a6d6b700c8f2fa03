/*
 * Pairs a player data record with a promotion record, both required.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class MyPromotionV2Remote(
    val data: PlayerDataV2Remote,
    val promotion: PromotionV2Remote
)
