/*
 * Coupon response: the source string plus its list of promotion entries.
 */
package fr.taltanix.tech.api.melriria.mycoupon.model

import androidx.annotation.Keep

@Keep
data class MyCouponRemote(
  val source: String,
  val promotions: List<CouponPromotionResponseRemote>,
)
