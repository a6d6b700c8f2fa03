/*
 * Describes a media item by its URI, its image URI (from image_uri), format variants and
 * MediaType, all optional.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import media.MediaType

@Keep
data class MediaRemote(
    val uri: String? = null,
    @JsonProperty("image_uri") val imageUri: String? = null,
    val formats: FormatsRemote? = null,
    val type: MediaType? = null
)
