package fr.taltanix.data.api.pega.container.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys are PascalCase, as in the capture-response request; ContextName, ContainerName,
 * Channel and Direction have defaults, so callers pass only the page and its placements.
 */
@Keep
data class PEGAContainerRequestModel(
    @JsonProperty("ContextName")
    val contextName: String = "Customer",
    @JsonProperty("ContainerName")
    val containerName: String = "NextBestAction",
    @JsonProperty("Channel")
    val channel: String = "Mobile",
    @JsonProperty("Direction")
    val direction: String = "Inbound",
    @JsonProperty("PageName")
    val pageName: String,
    @JsonProperty("Placements")
    val placements: String,
)
