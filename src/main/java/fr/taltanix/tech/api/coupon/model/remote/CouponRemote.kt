/*
 * Describes one coupon as received from the remote API, with Jackson annotations mapping
 * snake_case JSON fields onto the Kotlin properties.
 */
package fr.taltanix.tech.api.coupon.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.time.OffsetDateTime

import voucher.TicketStatus

/**
 * The no property has no JsonProperty; promotionDetail and deletedAt may be null, and deletedAt
 * defaults to null.
 */
@Keep
data class CouponRemote(
    val no: String,
    @JsonProperty("status")
    val status: TicketStatus,
    @JsonProperty("datamatrix_content")
    val datamatrixContent: String,
    @JsonProperty("promotion_detail")
    val promotionDetail: PromotionDetailsRemote?,
    @JsonProperty("usable_at")
    val useStartDate: OffsetDateTime,
    @JsonProperty("deleted_at")
    val deletedAt: OffsetDateTime? = null
)
