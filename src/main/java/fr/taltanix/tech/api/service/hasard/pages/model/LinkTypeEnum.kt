/*
 * Jackson enum for link types; the only accepted JSON value, "link", maps to LINK.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class LinkTypeEnum {
    @JsonProperty("link")
    LINK
}
