/*
 * Jackson enum for slice formats that maps snake_case JSON values to constants. The constant
 * prefixes group the values into banner and carousel layouts.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class SliceFormatTypeRemote {
    /**
     * These four JSON values carry no "banner" word, but the constants take a BANNER_ prefix.
     */
    @JsonProperty("text")
    BANNER_TEXT,
    @JsonProperty("image")
    BANNER_IMAGE,
    @JsonProperty("event")
    BANNER_EVENT,
    @JsonProperty("quick_flash")
    BANNER_QUICK_FLASH,
    @JsonProperty("highlighted_horizontal")
    CAROUSEL_HIGHLIGHTED_HORIZONTAL,
    @JsonProperty("promoted_vertical")
    CAROUSEL_PROMOTED_VERTICAL,
    @JsonProperty("promoted_horizontal")
    CAROUSEL_PROMOTED_HORIZONTAL,
    @JsonProperty("grid_vertical")
    CAROUSEL_GRID_VERTICAL,
    /**
     * The JSON value has no underscore between grid and vertical, and this constant has no
     * CAROUSEL_ prefix.
     */
    @JsonProperty("promoted_gridvertical")
    PROMOTED_GRID_VERTICAL
}
