/*
 * Maps each slice format string in the JSON to a constant through kotlinx serialization; the
 * serial names, such as text or promoted_gridvertical, differ from the Kotlin names, which add
 * banner or carousel prefixes grouped by comment.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNSliceFormatEnum {

    // Banner

    @SerialName(value = "text")
    BANNER_TEXT,

    @SerialName(value = "image")
    BANNER_IMAGE,

    // Carousel

    @SerialName(value = "highlighted_horizontal")
    CAROUSEL_HIGHLIGHTED_HORIZONTAL,

    @SerialName(value = "promoted_vertical")
    CAROUSEL_PROMOTED_VERTICAL,

    @SerialName(value = "promoted_horizontal")
    CAROUSEL_PROMOTED_HORIZONTAL,

    @SerialName(value = "grid_vertical")
    CAROUSEL_GRID_VERTICAL,

    @SerialName(value = "promoted_gridvertical")
    PROMOTED_GRID_VERTICAL,

    // Quick flash

    @SerialName(value = "quick_flash")
    QUICK_FLASH,

    // Event

    @SerialName(value = "event")
    EVENT;
}
