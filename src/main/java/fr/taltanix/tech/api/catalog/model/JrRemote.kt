/*
 * Holds an integer and a string read from the betLimitReminderTriggerAlert and
 * betLimitTriggerSegment keys, each with a Kotlin default.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JrRemote(
    @JsonProperty("betLimitReminderTriggerAlert") val betLimitReminderTriggerAlert: Int = 0,
    @JsonProperty("betLimitTriggerSegment") val betLimitTriggerSegment: String = ""
)
