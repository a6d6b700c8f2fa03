/*
 * Carries one nullable message string that Jackson reads from the message_text JSON field.
 */
package fr.taltanix.tech.api.coupon.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BAVUsageCriteriasRemote(
    @JsonProperty("message_text")
    val message: String?
)
