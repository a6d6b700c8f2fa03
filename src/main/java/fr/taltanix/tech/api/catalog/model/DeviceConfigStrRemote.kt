package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for a string setting per device platform
 *
 * @property android String setting on Android device
 * @property ios String setting on IOS device
 */
@Keep
data class DeviceConfigStrRemote(
    @JsonProperty("android") val android: String? = null,
    @JsonProperty("ios") val ios: String? = null,
)
