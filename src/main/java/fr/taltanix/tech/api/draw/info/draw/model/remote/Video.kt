/*
 * Holds a video's provider name and address, as read from JSON by Jackson.
 */
package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON key "provider_name" fills provider, and "address" maps directly by its name.
 */
@Keep
data class Video(
    @JsonProperty("provider_name")
    val provider: String,
    val address: String
)
