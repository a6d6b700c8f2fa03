/*
 * Bundles a packId, its list of PackGameRemote games and an enabled value of type
 * DeviceConfigBool; no field has a default, so all three must be given.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class BetPackRemote constructor(
    val packId: String,
    val games: List<PackGameRemote>,
    val enabled: DeviceConfigBool
)
