/*
 * Holds a sticker's title and background colour, read from JSON where the key background_color
 * fills backgroundColor.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class StickerRemote(
    val title: String?,
    @JsonProperty("background_color")
    val backgroundColor: String?
)
