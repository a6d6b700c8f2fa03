/*
 * Domain and server strings read from the JSON keys of the same names.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class IllikoliveRemote(
    @JsonProperty("domain") val domain: String = "",
    @JsonProperty("server") val server: String = ""
)
