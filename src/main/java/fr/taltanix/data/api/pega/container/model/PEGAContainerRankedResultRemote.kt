/*
 * Jackson-mapped record of one ranked result, each property bound to a capitalized JSON key such
 * as Rank or InteractionID.
 */
package fr.taltanix.data.api.pega.container.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PEGAContainerRankedResultRemote(
    @JsonProperty("Name") val name: String,
    @JsonProperty("Issue") val issue: String,
    @JsonProperty("Group") val group: String,
    @JsonProperty("Rank") val rank: Int,
    @JsonProperty("InteractionID") val interactionID: String,
    @JsonProperty("ExternalContentID") val externalContentID: String,
    @JsonProperty("Treatment") val treatment: String
)
