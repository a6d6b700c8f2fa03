/*
 * Maps five JSON string fields onto a data class by explicit key name, and each field defaults to
 * an empty string in the constructor.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LEIARemote(
    @param:JsonProperty("domain") val domain: String = "",
    @param:JsonProperty("lottery") val lottery: String = "",
    @param:JsonProperty("server") val server: String = "",
    @param:JsonProperty("code") val code: String = "",
    @param:JsonProperty("platform") val platform: String = ""
)
