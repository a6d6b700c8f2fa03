/*
 * Holds five DeviceConfigBool switches for the presto section. Jackson binds each switch to the
 * JSON key matching its property name, and each defaults to a new DeviceConfigBool().
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FeaturesPrestoRemote(
    @JsonProperty("isQodEnabled")
    val isQodEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isQvgdmEnabled")
    val isQvgdmEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isApoalEnabled")
    val isApoalEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isMleEnabled")
    val isMleEnabled: DeviceConfigBool = DeviceConfigBool(),
    @JsonProperty("isMbjEnabled")
    val isMbjEnabled: DeviceConfigBool = DeviceConfigBool()
)
