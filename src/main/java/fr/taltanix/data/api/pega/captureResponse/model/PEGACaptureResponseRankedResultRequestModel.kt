/*
 * Holds one ranked result sent in a capture-response request body, which Jackson maps to the
 * capitalised JSON keys.
 */
package fr.taltanix.data.api.pega.captureResponse.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PEGACaptureResponseRankedResultRequestModel(
    @JsonProperty("Name")
    val name: String,
    @JsonProperty("Issue")
    val issue: String,
    @JsonProperty("Group")
    val group: String,
    @JsonProperty("Rank")
    val rank: Int,
    @JsonProperty("InteractionID")
    val interactionID: String,
    @JsonProperty("Direction")
    val direction: String = "Inbound",
    @JsonProperty("Channel")
    val channel: String = "Mobile",
    @JsonProperty("Outcome")
    val outcome: String
)
