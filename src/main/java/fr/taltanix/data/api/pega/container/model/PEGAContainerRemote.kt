/*
 * Top-level Jackson-mapped payload: a ContainerList array whose entries each hold ranked results.
 */
package fr.taltanix.data.api.pega.container.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PEGAContainerRemote(
    @JsonProperty("ContainerList") val containerList: List<PEGAContainerRankedResultsRemote>
)
