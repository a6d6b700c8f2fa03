/*
 * Error body for coupon calls, pairing an error key with a message.
 */
package fr.taltanix.tech.api.melriria.mycoupon.model

import androidx.annotation.Keep

@Keep
data class MyCouponErrorRemote(val errorDict: String, val message: String)
