/*
 * Lists slice kinds; each constant is read from the JSON string in its @JsonProperty, so
 * recoCarousel becomes CAROUSEL_RECO.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class SliceTypeRemote {
    @JsonProperty("banner")
    BANNER,
    @JsonProperty("carousel")
    CAROUSEL,
    @JsonProperty("recoCarousel")
    CAROUSEL_RECO
    ;
}
