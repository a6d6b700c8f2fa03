/*
 * Jackson-mapped wrapper holding the list of ranked results read from the JSON key RankedResults.
 */
package fr.taltanix.data.api.pega.container.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PEGAContainerRankedResultsRemote(
    @JsonProperty("RankedResults") val rankedResults: List<PEGAContainerRankedResultRemote>
)
