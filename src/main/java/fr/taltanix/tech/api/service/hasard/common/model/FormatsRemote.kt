/*
 * Holds optional image URIs by format, each null by default.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Three JSON keys that are not valid Kotlin identifiers are bound to xxl, square and xl through
 * JsonProperty.
 */
@Keep
data class FormatsRemote(
    val large: String? = null,
    val thumbnail: String? = null,
    @JsonProperty("1920x1280") val xxl: String? = null,
    @JsonProperty("640x640") val square: String? = null,
    @JsonProperty("507x760") val xl: String? = null
)
