/*
 * Describes a coupon's promotion: the promoted game types, its use end date, optional usage
 * criteria and its discounts.
 */
package fr.taltanix.tech.api.coupon.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.time.OffsetDateTime

import app.api.draw.DrawType

/**
 * Despite its name, id holds the DrawType list from promoted_games_external_ids.
 */
@Keep
data class PromotionDetailsRemote(
    @JsonProperty("promoted_games_external_ids")
    val id: List<DrawType>,
    @JsonProperty("use_end_date")
    val useEndDate: OffsetDateTime,
    @JsonProperty("bav_usage_criterias")
    val usageCriteria: BAVUsageCriteriasRemote?,
    val discounts: List<Discount>
)
