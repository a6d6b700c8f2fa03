package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
internal enum class SliceBannerGameContentTypeRemote {
    @JsonProperty("standard")
    STANDARD,
    @JsonProperty("enhanced")
    ENHANCED,
    @JsonProperty("custom")
    CUSTOM
}
