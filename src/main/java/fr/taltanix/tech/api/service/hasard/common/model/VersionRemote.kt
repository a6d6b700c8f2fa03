/*
 * Pairs an optional operator string with an optional list of version strings, both read from JSON.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class VersionRemote(
    @JsonProperty("operator")
    val operator: String? = null,
    @JsonProperty("value")
    val value: List<String>? = null
)
