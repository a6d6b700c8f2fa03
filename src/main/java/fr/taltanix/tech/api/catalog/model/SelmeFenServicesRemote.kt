/*
 * Binds detailsById and wagersList from JSON as nullable Strings; a missing key stays null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SelmeFenServicesRemote(
    @JsonProperty("detailsById") val detailsById: String? = null,
    @JsonProperty("wagersList") val wagersList: String? = null,
)
