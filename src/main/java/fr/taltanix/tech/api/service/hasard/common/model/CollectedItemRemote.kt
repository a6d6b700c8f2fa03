/*
 * Holds an optional image URI, read from the JSON field image_uri.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CollectedItemRemote(
    @JsonProperty("image_uri") val imageUri: String? = null,
)
