package promotion2

import fr.taltanix.tech.api.melriria.mycoupon.model.CouponPromotionResponseRemote

/**
 * Get a label in a list of [CouponPromotionResponseRemote].
 */
fun List<CouponPromotionResponseRemote>.describePromotion(promotionId: String): String =
    firstOrNull { it.id == promotionId }?.let {
        // Label and code are joined by one space; an unknown id gives the fixed text instead.
        it.label + " " + it.code
    } ?: "promotion not found"

/**
 * Find a [CouponPromotionResponseRemote] in a list and check if its code is zero.
 */
fun List<CouponPromotionResponseRemote>.isPromotionCodeZero(promotionId: String): Boolean =
    find { it.id == promotionId }?.code == 0
