/*
 * Maps the JSON keys domain and api to two strings, each defaulting to empty.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AWSRemote(
    @JsonProperty("domain")
    val domain: String = "",
    @JsonProperty("api")
    val api: String = ""
)
