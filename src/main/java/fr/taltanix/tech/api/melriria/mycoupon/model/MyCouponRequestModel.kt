/*
 * Coupon request body; origin and offer default to fixed constants when omitted.
 */
package fr.taltanix.tech.api.melriria.mycoupon.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MyCouponRequestModel(
  @JsonProperty("origin") val origin: String = "APP_ANDROID_HASARD",
  @JsonProperty("offer") val offer: String = "FDJ_WEB",
)
