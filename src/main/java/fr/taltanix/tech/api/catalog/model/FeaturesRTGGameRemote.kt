/*
 * Sealed base class that gives subclasses four overridable DeviceConfigBool switches, each
 * defaulting to a new DeviceConfigBool(). It declares no JSON key mappings itself.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
sealed class FeaturesRTGGameRemote(
    open val isScanEnabled: DeviceConfigBool = DeviceConfigBool(),
    open val isGridcheckerEnabled: DeviceConfigBool = DeviceConfigBool(),
    open val isResultEnabled: DeviceConfigBool = DeviceConfigBool(),
    open val isRetailPdjEnabled: DeviceConfigBool = DeviceConfigBool()
)
