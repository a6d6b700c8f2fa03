/*
 * Remote bet preparation flags, each defaulting to DeviceConfigBool() when not supplied.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class BetPreparationRemote(
    val isJackpotAnimationEnabled: DeviceConfigBool = DeviceConfigBool(),
    val isDrawDayJackpotEnabled: DeviceConfigBool = DeviceConfigBool()
)
