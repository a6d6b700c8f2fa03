/*
 * Holds a schedule entry as a time string plus an is_active flag read from JSON.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PlanificationRemote(
    val time: String,
    @JsonProperty("is_active")
    val isActive: Boolean,
)
