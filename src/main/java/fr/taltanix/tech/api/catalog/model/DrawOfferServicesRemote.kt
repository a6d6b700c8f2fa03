/*
 * Binds three nullable String fields from JSON by their own key names; a missing key stays null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DrawOfferServicesRemote(
    @JsonProperty("games") val games: String? = null,
    @JsonProperty("packtypes") val packtypes: String? = null,
    @JsonProperty("packtypeById") val packtypeById: String? = null
)
