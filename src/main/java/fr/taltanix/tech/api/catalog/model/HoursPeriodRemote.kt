/*
 * Time span from start to end; neither bound has a default, so both are required.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class HoursPeriodRemote(
    @JsonProperty("start") val start: HourMinuteRemote,
    @JsonProperty("end") val end: HourMinuteRemote
)
