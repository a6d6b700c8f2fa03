/*
 * Forms the top-level capture-response request body, a list of ranked results under a fixed
 * context and container.
 */
package fr.taltanix.data.api.pega.captureResponse.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only rankedResults must be given, since both names have defaults.
 */
@Keep
data class PEGACaptureResponseRequestModel(
    @JsonProperty("ContextName")
    val contextName: String = "Customer",
    @JsonProperty("ContainerName")
    val containerName: String = "NextBestAction",
    @JsonProperty("RankedResults")
    val rankedResults: List<PEGACaptureResponseRankedResultRequestModel>
)
