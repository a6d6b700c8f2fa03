/*
 * Wraps one JSON domain string, which stays empty when the key is absent.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class STORemote(
    @JsonProperty("domain") val domain: String = ""
)
