/*
 * Remote model of per-SDK feature toggles, each held as a DeviceConfigBool that falls back to a
 * default-constructed instance when no value is given.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class FeaturesSdkRemote(
    val isBatchEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isAdjustEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isXitiEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isEulerianEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isLanmetixEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isSolrarenEnabled: DeviceConfigBool = DeviceConfigBool(),
)
