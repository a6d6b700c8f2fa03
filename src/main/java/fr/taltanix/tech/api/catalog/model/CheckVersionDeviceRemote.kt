/*
 * Describes one platform's version-check entry: a mode, a message and an optional build number.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * mode and message have no defaults, so every construction must supply them.
 */
@Keep
data class CheckVersionDeviceRemote(
    @JsonProperty("mode")
    val mode: CheckVersionModeEnumRemote,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("build")
    val build: Int? = null
)
