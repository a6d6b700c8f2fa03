/*
 * Holds one integer version read from the "version" key, defaulting to 0.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MelriRiaConfigRemote(
    @param:JsonProperty("version") val version: Int = 0
)
