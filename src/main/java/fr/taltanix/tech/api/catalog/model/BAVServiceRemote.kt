/*
 * Holds two nullable strings, scan and refresh, mapped from JSON keys of the same names.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BAVServiceRemote(
    @JsonProperty("scan")
    val scan: String? = null,
    @JsonProperty("refresh")
    val refresh: String? = null
)
