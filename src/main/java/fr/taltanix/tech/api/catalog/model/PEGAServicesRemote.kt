/*
 * Holds two optional strings, container and captureResponse, read by those exact keys.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable and default to null, so callers must check each before use.
 */
@Keep
data class PEGAServicesRemote(
    @param:JsonProperty("container") val container: String? = null,
    @param:JsonProperty("captureResponse") val captureResponse: String? = null
)
