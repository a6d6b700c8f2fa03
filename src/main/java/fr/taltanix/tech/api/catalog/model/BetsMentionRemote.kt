/*
 * Carries four JSON string values by key; unlike the nullable service models, each field defaults
 * to an empty string.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BetsMentionRemote(
    @JsonProperty("details") val details: String = "",
    @JsonProperty("recap")   val recap: String = "",
    @JsonProperty("lrgTV")   val lrgTV: String = "",
    @JsonProperty("billetsJO") val billetsJO: String = "",
)
