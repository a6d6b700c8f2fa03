/*
 * Holds optional string values parsed by Jackson; any key missing from the JSON leaves its field
 * null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep keeps this class intact through code shrinking.
 */
@Keep
data class GameServicesRemote(
    @JsonProperty("detailsByFalconCategory") val detailsByFalconCategory: String? = null,
    @JsonProperty("bingoIDPreview") val bingoIDPreview: String? = null,
    @JsonProperty("details") val details: String? = null,
    @JsonProperty("all") val all: String? = null
)
