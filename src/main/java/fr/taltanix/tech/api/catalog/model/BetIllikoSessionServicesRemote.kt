/*
 * Groups four nullable strings, authorizeSession, sessionState, sessionStart and presto, each
 * mapped from the JSON key of the same name and null when not set.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BetIllikoSessionServicesRemote(
    @JsonProperty("authorizeSession")
    val authorizeSession: String? = null,

    @JsonProperty("sessionState")
    val sessionState: String? = null,

    @JsonProperty("sessionStart")
    val sessionStart: String? = null,

    @JsonProperty("presto")
    val presto: String? = null
)
