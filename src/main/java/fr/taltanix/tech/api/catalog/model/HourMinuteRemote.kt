/*
 * Time of day split into hour and minute integers; either one left out becomes 0.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class HourMinuteRemote(
    @JsonProperty("hour") val hour: Int = 0,
    @JsonProperty("minute") val minute: Int = 0
)
