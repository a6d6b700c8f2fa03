/*
 * Groups version-check settings by platform, holding only an optional android entry that defaults
 * to null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CheckVersionRemote(
    @JsonProperty("android")
    val android: CheckVersionDeviceRemote? = null
)
