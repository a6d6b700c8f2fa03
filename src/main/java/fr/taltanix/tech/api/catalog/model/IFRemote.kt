/*
 * Groups five string settings (domain, lottery, server, code, platform) read from the JSON keys of
 * the same names; any one not supplied falls back to its Kotlin default.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class IFRemote(
    @JsonProperty("domain") val domain: String = "",
    @JsonProperty("lottery") val lottery: String = "",
    @JsonProperty("server") val server: String = "",
    @JsonProperty("code") val code: String = "",
    @JsonProperty("platform") val platform: String = ""
)
