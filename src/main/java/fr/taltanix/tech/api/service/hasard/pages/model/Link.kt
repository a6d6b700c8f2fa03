/*
 * A styled link as bound from JSON: optional colours and type, with its content read from the
 * "link" key.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Link(
    @JsonProperty("text_color") val textColor: String? = null,
    @JsonProperty("background_color") val backgroundColor: String? = null,
    @JsonProperty("type") val type: LinkTypeEnum? = null,
    @JsonProperty("link") val content: LinkContent?
)
