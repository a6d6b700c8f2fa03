/*
 * One promotion in a coupon response, with id, label and numeric code.
 */
package fr.taltanix.tech.api.melriria.mycoupon.model

import androidx.annotation.Keep

@Keep
data class CouponPromotionResponseRemote(val id: String, val label: String, val code: Int)
