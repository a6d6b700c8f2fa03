/*
 * Binds the JSON keys hour, minute and index to Ints; a missing key reads as 0.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DrawHoursRemote(
    @JsonProperty("hour") val hour: Int = 0,
    @JsonProperty("minute") val minute: Int = 0,
    @JsonProperty("index") val index: Int = 0
)
