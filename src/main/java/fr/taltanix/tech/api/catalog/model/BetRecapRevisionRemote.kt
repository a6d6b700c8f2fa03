/*
 * Remote bet recap revision flags. There are five DeviceConfigBool fields, and each defaults to
 * DeviceConfigBool(), so the class can be built with any subset of its arguments.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class BetRecapRevisionRemote(
    val isClassicEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isJalvaRelEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isSpeedyEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isQuickFlashEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isUpsellFlashEnabled: DeviceConfigBool = DeviceConfigBool()
)
