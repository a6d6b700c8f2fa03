/*
 * Lists the three version-check modes; @JsonProperty binds each constant to a lowercase JSON
 * string, e.g. "force" to FORCE.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class CheckVersionModeEnumRemote {

    @JsonProperty("force")
    FORCE,
    @JsonProperty("info")
    INFO,
    @JsonProperty("maintenance")
    MAINTENANCE;

}
