package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for a device identification configuration
 *
 * @property id Device id
 * @property name Device name
 * @property type Device type
 * @property os Device operating system
 */
@Keep
data class DeviceIdsConfigRemote(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("type") val type: String = "",
    @JsonProperty("os") val os: String = "",
)
