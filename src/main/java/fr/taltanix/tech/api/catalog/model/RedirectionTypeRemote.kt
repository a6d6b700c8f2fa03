/*
 * Three redirection kinds, each tied through @JsonProperty to its exact JSON string.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class RedirectionTypeRemote {
    /**
     * The JSON value is camelCase "inApp", not the constant's name.
     */
    @JsonProperty("inApp") INAPP,
    @JsonProperty("external") EXTERNAL,
    @JsonProperty("browser") BROWSER
}
