/*
 * Amigo feature flags that override the four FeaturesRTGGameRemote properties and pass the same
 * values to its constructor. Each flag defaults to DeviceConfigBool() when absent.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class FeaturesAmigoRemote(
    override val isScanEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isGridcheckerEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isResultEnabled: DeviceConfigBool = DeviceConfigBool(),
    override val isRetailPdjEnabled: DeviceConfigBool = DeviceConfigBool()
) : FeaturesRTGGameRemote(isScanEnabled, isGridcheckerEnabled, isResultEnabled, isRetailPdjEnabled)
