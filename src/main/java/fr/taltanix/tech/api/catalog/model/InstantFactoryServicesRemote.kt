/*
 * Pairs an optional player string with a collector that defaults to a new
 * CollectorServicesRemote().
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class InstantFactoryServicesRemote(
    @JsonProperty("player") val player: String? = null,
    @JsonProperty("collector") val collector: CollectorServicesRemote = CollectorServicesRemote()
)
