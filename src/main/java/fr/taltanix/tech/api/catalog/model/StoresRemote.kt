/*
 * Maps four JSON keys to store configurations, each falling back to a default
 * DeviceConfigStrRemote when its key is absent.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class StoresRemote(
    @JsonProperty("fdj")
    val fdj: DeviceConfigStrRemote = DeviceConfigStrRemote(),
    @JsonProperty("pspdv")
    val pspdv: DeviceConfigStrRemote = DeviceConfigStrRemote(),
    @JsonProperty("psel")
    val psel: DeviceConfigStrRemote = DeviceConfigStrRemote(),
    @JsonProperty("wizz")
    val wizz: DeviceConfigStrRemote = DeviceConfigStrRemote()
)
