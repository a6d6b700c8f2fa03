/*
 * Maps two optional JSON strings, each staying null when its key is missing.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class USRServicesRemote(
    @JsonProperty("limitByType")
    val limitByType: String? = null,
    @JsonProperty("preferences")
    val preferences: String? = null
)
