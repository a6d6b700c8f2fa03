/*
 * Holds domain and media strings read from JSON, both empty when built without arguments.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FDJRemote(
    @JsonProperty("domain")
    val domain: String = "",

    @JsonProperty("media")
    val media: String = ""
)
