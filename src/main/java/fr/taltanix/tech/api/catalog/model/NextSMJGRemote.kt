/*
 * Describes an upcoming entry by its end time, a type string and a Long amount.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.time.OffsetDateTime

/**
 * The property endAt is bound from the JSON key "wagering_ends_at", so renaming it leaves the
 * mapping unchanged.
 */
@Keep
data class NextSMJGRemote(
    @param:JsonProperty("wagering_ends_at") val endAt: OffsetDateTime,
    @param:JsonProperty("type") val type: String,
    @param:JsonProperty("amount") val amount: Long,
)
