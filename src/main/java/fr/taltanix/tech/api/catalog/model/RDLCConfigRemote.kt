/*
 * Maps the JSON keys game_code and offer_code to two strings, and each one keeps an empty-string
 * default when its key is absent.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RDLCConfigRemote(
    @JsonProperty("game_code") val gameCode: String = "",
    @JsonProperty("offer_code") val offerCode: String = ""
)
